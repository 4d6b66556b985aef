/*
 * Failure callback that SignUpViewModel.signUp hands to the repository: it publishes an invalid
 * ValidationField carrying the error text, then lowers the loading flag.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import com.norvavik.amedigital.model.ValidationField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SignUpErrorCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object error) {
        onSignUpError((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void onSignUpError(Throwable error) {
        // A null error gives a null message; setValue must run on the main thread, so the
        // repository has to call back there.
        this.viewModel.getValidationLiveData().setValue(new ValidationField(false, error != null ? error.getMessage() : null));
        this.viewModel.getLoadingLiveData().setValue(false);
    }

    SignUpErrorCallback(SignUpViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    final SignUpViewModel viewModel;
}
