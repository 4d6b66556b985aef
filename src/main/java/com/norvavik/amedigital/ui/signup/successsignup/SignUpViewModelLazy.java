/*
 * Supplies the SignUpViewModel for SuccessSignUpActivity when invoked, through ViewModelProviders
 * and the activity's factory, so later calls reuse the instance kept by the activity's
 * ViewModelStore.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SignUpViewModelLazy extends Lambda<SignUpViewModel> implements Function0<SignUpViewModel> {
    @Override
    public final SignUpViewModel invoke() {
        return ViewModelProviders.of(this.activity, this.activity.getViewModelFactory()).get(SignUpViewModel.class);
    }

    SignUpViewModelLazy(SuccessSignUpActivity activity) {
        super(0);
        this.activity = activity;
    }

    final SuccessSignUpActivity activity;
}
