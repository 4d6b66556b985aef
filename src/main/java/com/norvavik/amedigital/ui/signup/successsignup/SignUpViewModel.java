/*
 * Runs account registration and exposes its outcome as LiveData. signUp raises the loading flag,
 * then gives the repository a success callback and a failure callback. Each callback writes the
 * validation result and then lowers the loading flag.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.repository.AuthRepository;

public final class SignUpViewModel extends ViewModel {
    public final void signUp(String mobileUID, NewUser newUser) {
        // Set before the repository call, so a callback that completes at once is not followed by
        // a late true that leaves loading shown.
        this.loadingLiveData.setValue(true);
        this.authenticationRepository.registerUser(mobileUID, newUser, new UserCreatedCallback(this), new SignUpErrorCallback(this));
    }

    public final MutableLiveData<ValidationField> getValidationLiveData() {
        return this.validationLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public SignUpViewModel(AuthRepository authenticationRepository) {
        super();
        this.authenticationRepository = authenticationRepository;
        this.newUserLiveData = new MutableLiveData<>();
        this.validationLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
    }

    private final AuthRepository authenticationRepository;
    private MutableLiveData<NewUser> newUserLiveData;
    private MutableLiveData<ValidationField> validationLiveData;
    private MutableLiveData<Boolean> loadingLiveData;
}
