/*
 * Failure callback of the phone check launched by SendVerificationAction: it ignores the throwable
 * and sets codeSent to false, then loading to false, on the action's view model, the error-side
 * twin of OnVerificationSent.
 */
package com.norvavik.amedigital.ui.signup.form2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResetLoadingOnSendFailure extends Lambda implements Function1 {
    final SendVerificationAction action;

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        action.viewModel.getCodeSent().setValue(Boolean.valueOf(false));
        action.viewModel.getLoading().setValue(Boolean.valueOf(false));
    }

    ResetLoadingOnSendFailure(SendVerificationAction action) {
        super(1);
        this.action = action;
    }
}
