/*
 * Failure callback for the whole form submission: whatever the throwable, it clears loading and
 * sets codeSent to false, so the screen leaves its busy state without reporting a sent code.
 */
package com.norvavik.amedigital.ui.signup.form2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResetLoadingHandler extends Lambda implements Function1 {
    final SignUpForm2ViewModel viewModel;

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        viewModel.getLoading().setValue(Boolean.valueOf(false));
        viewModel.getCodeSent().setValue(Boolean.valueOf(false));
    }

    ResetLoadingHandler(SignUpForm2ViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
