/*
 * Zero-argument Kotlin function that fetches a LoginViewModel for the activity, using the same
 * factory as Form3ViewModelProvider.
 */
package com.norvavik.amedigital.ui.signup.form3;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.ui.login.LoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginViewModelProvider extends Lambda<LoginViewModel> implements Function0<LoginViewModel> {
    final SignUpForm3Activity activity;

    LoginViewModelProvider(SignUpForm3Activity signUpForm3Activity) {
        super(0);
        this.activity = signUpForm3Activity;
    }

    @Override
    public final LoginViewModel invoke() {
        SignUpForm3Activity signUpForm3Activity = this.activity;
        // Both view models are scoped to this activity and sit side by side in one store, each
        // keyed by its class.
        return ViewModelProviders.of(signUpForm3Activity, signUpForm3Activity.getViewModelFactory()).get(LoginViewModel.class);
    }
}
