/*
 * Zero-argument Kotlin function that gets the activity's SignUpForm4ViewModel from
 * ViewModelProviders, using the activity's view model factory.
 */
package com.norvavik.amedigital.ui.signup.form4;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SignUpViewModelLazy extends Lambda<SignUpForm4ViewModel> implements Function0<SignUpForm4ViewModel> {
    final SignUpForm4Activity activity;

    @Override
    public final SignUpForm4ViewModel invoke() {
        // ViewModelProviders returns the instance already stored for this activity if there is
        // one, so repeated calls share state. The factory runs only when none exists.
        return ViewModelProviders.of(this.activity, this.activity.getViewModelFactory()).get(SignUpForm4ViewModel.class);
    }

    SignUpViewModelLazy(SignUpForm4Activity signUpForm4Activity) {
        super(0);
        this.activity = signUpForm4Activity;
    }
}
