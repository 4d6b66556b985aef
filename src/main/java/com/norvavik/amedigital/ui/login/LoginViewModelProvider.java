/*
 * Zero-argument function that gets LoginViewModel for LoginActivity from ViewModelProviders, using
 * the activity's own factory.
 */
package com.norvavik.amedigital.ui.login;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginViewModelProvider extends Lambda<LoginViewModel> implements Function0<LoginViewModel> {

    final LoginActivity activity;

    LoginViewModelProvider(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public final LoginViewModel invoke() {
        // ViewModelProviders keeps one instance per activity across configuration changes and uses
        // the factory only when none exists yet.
        return ViewModelProviders.of(this.activity, this.activity.getViewModelFactory()).get(LoginViewModel.class);
    }
}
