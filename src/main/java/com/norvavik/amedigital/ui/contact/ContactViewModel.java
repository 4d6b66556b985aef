/*
 * Holds the contact screen's state as LiveData: loading, the customer, whether chat is open and
 * whether there are unread messages. loadCustomer and checkChatEnabled start the work, and the two
 * callback classes write their results back into the same LiveData fields. The badge query runs
 * only after chat is found open. The two use cases run through the executor are disposed when the
 * view model is cleared.
 */
package com.norvavik.amedigital.ui.contact;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.chat.GetBadgesUseCase;
import com.norvavik.amedigital.usecase.chat.IsChatOpenUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class ContactViewModel extends ViewModel {
    private MutableLiveData<Boolean> loadingState;
    /**
     * Starts as false, so the badge stays hidden until a badge query reports messages.
     */
    private MutableLiveData<Boolean> hasMessagesState;
    private MutableLiveData<Boolean> chatEnabledState;
    private MutableLiveData<User> customerState;
    private final IsChatOpenUseCase isChatEnableUseCase;
    private final GetBadgesUseCase checkMessageExistenceUseCase;
    private final GetUserUseCase getCustomerUseCase;

    private final void checkMessageExistence() {
        // Results arrive in ContactBadgeCallback, which sets has-messages.
        UseCaseExecutor.execute(this.checkMessageExistenceUseCase, new ContactBadgeCallback(this), null, 2, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the two use cases that were started through the executor.
        this.checkMessageExistenceUseCase.dispose();
        this.getCustomerUseCase.dispose();
    }

    public final void checkChatEnabled() {
        MutableLiveData<Boolean> chatEnabled = this.chatEnabledState;
        // Chat availability is read synchronously; when chat is closed, has-messages keeps its
        // last value.
        boolean enabled = this.isChatEnableUseCase.isChatOpen();
        chatEnabled.setValue(enabled);
        // Reads the value back, so the badge query starts only when it was set to true.
        boolean chatOpen = Intrinsics.areEqual(this.chatEnabledState.getValue(), true);
        if (chatOpen) {
            this.checkMessageExistence();
        }

    }

    public final MutableLiveData<Boolean> getChatEnabled() {
        return this.chatEnabledState;
    }

    public final MutableLiveData<Boolean> getHasMessages() {
        return this.hasMessagesState;
    }

    public final MutableLiveData<User> getCustomer() {
        return this.customerState;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loadingState;
    }

    public final void loadCustomer() {
        MutableLiveData<Boolean> loading = this.loadingState;
        boolean isLoading = true;
        // Loading goes true before the request starts; ContactUserCallback sets it back to false
        // on success and on failure.
        loading.setValue(isLoading);
        UseCaseExecutor.execute(this.getCustomerUseCase, new ContactUserCallback(this), null, 2, null);
    }

    public ContactViewModel(IsChatOpenUseCase isChatEnableUseCase, GetBadgesUseCase checkMessageExistenceUseCase, GetUserUseCase getCustomerUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(isChatEnableUseCase, "isChatEnableUseCase");
        Intrinsics.checkParameterIsNotNull(checkMessageExistenceUseCase, "checkMessageExistenceUseCase");
        Intrinsics.checkParameterIsNotNull(getCustomerUseCase, "getCustomerUseCase");
        this.isChatEnableUseCase = isChatEnableUseCase;
        this.checkMessageExistenceUseCase = checkMessageExistenceUseCase;
        this.getCustomerUseCase = getCustomerUseCase;
        this.loadingState = new MutableLiveData<>();
        this.hasMessagesState = new MutableLiveData<>();
        this.chatEnabledState = new MutableLiveData<>();
        this.customerState = new MutableLiveData<>();
        // LiveData's setValue must be called on the main thread, so the view model has to be built
        // there.
        this.hasMessagesState.setValue(false);
    }
}
