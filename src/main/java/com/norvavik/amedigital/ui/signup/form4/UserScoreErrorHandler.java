/*
 * Failure callback for the user-score request. It clears the score, publishes a failed
 * ResponseStatus carrying the error message, and turns loading off.
 */
package com.norvavik.amedigital.ui.signup.form4;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserScoreErrorHandler extends Lambda implements Function1 {
    final SignUpForm4ViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        onError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void onError(Throwable error) {
        this.viewModel.getUserScore().setValue(null);
        // A null error gives a null message instead of throwing. Loading is cleared last, so
        // responseStatus observers are notified before the loading view goes away.
        this.viewModel.getResponseStatus().setValue(new ResponseStatus(false, error != null ? error.getMessage() : null));
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
    }

    UserScoreErrorHandler(SignUpForm4ViewModel signUpForm4ViewModel) {
        super(1);
        this.viewModel = signUpForm4ViewModel;
    }
}
