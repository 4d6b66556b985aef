/*
 * Success callback that SignUpViewModel.signUp hands to the repository: it publishes a valid
 * ValidationField whose message is the created user's id, then lowers the loading flag.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.ValidationField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserCreatedCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object user) {
        onUserCreated((User) user);
        return Unit.INSTANCE;
    }

    public final void onUserCreated(User user) {
        // A null user gives a null id, which SignUpResultObserver rejects with a
        // NullPointerException before tracking the registration.
        this.viewModel.getValidationLiveData().setValue(new ValidationField(true, user != null ? user.getId() : null));
        this.viewModel.getLoadingLiveData().setValue(false);
    }

    UserCreatedCallback(SignUpViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    final SignUpViewModel viewModel;
}
