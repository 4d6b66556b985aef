/*
 * View model for the main screen that starts use-case and repository calls and exposes their
 * outcomes through MutableLiveData fields. Each operation passes a callback object holding this
 * view model, and that callback writes results back through the getters, so the activity only
 * needs to observe LiveData. Raised loading flags are cleared by those callbacks;
 * CustomerLoadCallback, for instance, sets loading to false in every outcome. Because
 * LiveData.setValue must run on the main thread, these callbacks have to be delivered there.
 */
package com.norvavik.amedigital.ui.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.chat.GetBadgesUseCase;
import com.norvavik.amedigital.usecase.chat.IsChatOpenUseCase;
import com.norvavik.amedigital.domain.user.GetUserTotpUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.domain.user.HasUserUseCase;
import com.norvavik.amedigital.domain.user.UserActionUseCase;
import com.norvavik.amedigital.model.Device;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.ui.utils.Resource;

public final class MainViewModel extends ViewModel {
    private final UserActionUseCase registerUserUseCase;
    private final IsChatOpenUseCase isChatEnableUseCase;
    private final GetBadgesUseCase checkMessageExistenceUseCase;
    private final HasUserUseCase verifyCustomerCheckedEmailUseCase;
    private final AuthRepository authenticationRepository;
    private final GetUserTotpUseCase getTOTPPasswordUseCase;
    private final GetUserUseCase getCustomerUseCase;
    private MutableLiveData<Resource<User>> customerResult;
    private MutableLiveData<Boolean> loading;
    private MutableLiveData<ResponseStatus> registerStatus;
    private MutableLiveData<Boolean> checkedEmail;
    /**
     * Reassignable through setDevice, which the device failure paths use to store null.
     */
    private MutableLiveData<Device> device;
    private MutableLiveData<ResponseStatus> emailStatus;
    private MutableLiveData<Boolean> chatEnabled;

    public MainViewModel(UserActionUseCase registerUserInSalesForceUseCase,
            IsChatOpenUseCase isChatEnableUseCase,
            GetBadgesUseCase checkMessageExistenceUseCase,
            HasUserUseCase verifyCustomerCheckedEmailUseCase,
            AuthRepository authenticationRepository,
            GetUserTotpUseCase getTOTPPasswordUseCase, GetUserUseCase getCustomerUseCase) {
        super();
        this.registerUserUseCase = registerUserInSalesForceUseCase;
        this.isChatEnableUseCase = isChatEnableUseCase;
        this.checkMessageExistenceUseCase = checkMessageExistenceUseCase;
        this.verifyCustomerCheckedEmailUseCase = verifyCustomerCheckedEmailUseCase;
        this.authenticationRepository = authenticationRepository;
        this.getTOTPPasswordUseCase = getTOTPPasswordUseCase;
        this.getCustomerUseCase = getCustomerUseCase;
        customerResult = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        registerStatus = new MutableLiveData<>();
        checkedEmail = new MutableLiveData<>();
        device = new MutableLiveData<>();
        emailStatus = new MutableLiveData<>();
        chatEnabled = new MutableLiveData<>();
        // Chat counts as disabled until a check has run.
        chatEnabled.setValue(Boolean.valueOf(false));
    }

    /**
     * Static entry point to the private loadCustomer, letting code outside this class start a
     * customer load.
     */
    public static void requestCustomer(MainViewModel viewModel) {
        viewModel.loadCustomer();
    }

    /**
     * Only reached from checkChatEnabled when chat is open; the outcome goes to BadgeCallback.
     */
    private void checkMessageExistence() {
        checkMessageExistenceUseCase.execute(new BadgeCallback(this), null);
    }

    private void loadCustomer() {
        // Publishing the loading resource before execute means observers see a loading state
        // before any result arrives.
        customerResult.setValue(Resource.Companion.loading());
        getCustomerUseCase.execute(new CustomerLoadCallback(this), null);
    }

    public final void checkChatEnabled() {
        // When chat is open, chatEnabled is not changed by this method.
        if (isChatEnableUseCase.isChatOpen()) {
            checkMessageExistence();
        } else {
            chatEnabled.setValue(Boolean.valueOf(false));
        }
    }

    public final void verifyCheckedEmail() {
        // Loading is raised before the request so the indicator covers the whole call.
        loading.setValue(Boolean.valueOf(true));
        verifyCustomerCheckedEmailUseCase.execute(new EmailValidationCallback(this), null);
    }

    public final MutableLiveData<ResponseStatus> getRegisterStatus() {
        return registerStatus;
    }

    public final MutableLiveData<Device> getDevice() {
        return device;
    }

    public final MutableLiveData<Boolean> getChatEnabled() {
        return chatEnabled;
    }

    public final MutableLiveData<ResponseStatus> getEmailStatus() {
        return emailStatus;
    }

    public final void loadTotpPassword() {
        loading.setValue(Boolean.valueOf(true));
        getTOTPPasswordUseCase.execute(new TotpCallback(this), null);
    }

    public final MutableLiveData<Resource<User>> getCustomerResult() {
        return customerResult;
    }

    public final MutableLiveData<Boolean> getCheckedEmail() {
        return checkedEmail;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final void registerUserInSalesForce() {
        registerUserUseCase.execute(new RegistrationCallback(this), null);
    }

    public final void sendVerificationEmail() {
        // The email request goes through the repository's logout call; its success and error
        // listeners write the outcome to emailStatus as a ResponseStatus.
        authenticationRepository.logout(new EmailSuccessListener(this), new EmailErrorListener(this));
    }

    /**
     * Replaces the LiveData object itself rather than its value; observers attached to the
     * previous object stay attached to it, and a null argument makes getDevice return null.
     */
    public final void setDevice(MutableLiveData<Device> device) {
        this.device = device;
    }

    @Override
    protected void onCleared() {
        // Releases the badge, email-check, TOTP and registration use cases when the view model is
        // destroyed.
        super.onCleared();
        checkMessageExistenceUseCase.dispose();
        verifyCustomerCheckedEmailUseCase.dispose();
        getTOTPPasswordUseCase.dispose();
        registerUserUseCase.dispose();
    }

    public final void registerDevice(Device device) {
        // Success stores the returned device in the device LiveData; failure replaces that
        // LiveData with null.
        authenticationRepository.updateDevice(new DeviceSuccessListener(this), new DeviceErrorListener(this), device);
    }
}
