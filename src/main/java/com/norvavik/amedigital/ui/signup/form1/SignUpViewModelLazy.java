/*
 * Supplies the activity's SignUpForm1ViewModel through ViewModelProviders, using the activity's
 * view model factory. The instance is stored in the activity's ViewModelStore, so repeated calls
 * return the same view model and it survives configuration changes.
 */
package com.norvavik.amedigital.ui.signup.form1;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SignUpViewModelLazy extends Lambda<SignUpForm1ViewModel> implements Function0<SignUpForm1ViewModel> {
    final SignUpForm1Activity activity;

    SignUpViewModelLazy(SignUpForm1Activity signUpForm1Activity) {
        super(0);
        this.activity = signUpForm1Activity;
    }

    @Override
    public final SignUpForm1ViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(SignUpForm1ViewModel.class);
    }
}
