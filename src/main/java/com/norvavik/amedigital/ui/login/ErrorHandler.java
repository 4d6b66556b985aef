/*
 * One-argument function object for LoginViewModel that ignores the Throwable it receives and sets
 * the view model's biometric-prompt LiveData to false.
 */
package com.norvavik.amedigital.ui.login;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorHandler extends Lambda implements Function1 {

    final LoginViewModel viewModel;

    ErrorHandler(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast expects a Throwable or null, and Unit is returned as the Function1 result.
        handleError((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * LiveData.setValue must run on the main thread, and observers of getBiometricPrompt receive
     * false whatever the error was.
     */
    public final void handleError(Throwable throwable) {
        MutableLiveData<Boolean> biometricPrompt = this.viewModel.getBiometricPrompt();
        Boolean valueOf = Boolean.valueOf(false);
        biometricPrompt.setValue(valueOf);
    }
}
