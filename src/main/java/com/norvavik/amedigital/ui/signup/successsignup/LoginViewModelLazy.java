/*
 * Supplies the LoginViewModel for SuccessSignUpActivity when invoked, through ViewModelProviders
 * and the activity's factory, so repeated calls during the activity's lifetime get the same
 * instance from its ViewModelStore.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.ui.login.LoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginViewModelLazy extends Lambda<LoginViewModel> implements Function0<LoginViewModel> {
    @Override
    public final LoginViewModel invoke() {
        return ViewModelProviders.of(this.activity, this.activity.getViewModelFactory()).get(LoginViewModel.class);
    }

    LoginViewModelLazy(SuccessSignUpActivity activity) {
        super(0);
        this.activity = activity;
    }

    final SuccessSignUpActivity activity;
}
