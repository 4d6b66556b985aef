/*
 * Failure callback that writes cellValidation before forwarding the throwable, so observers of the
 * field see it invalid before onError runs.
 */
package com.norvavik.amedigital.ui.signup.form2;

import com.norvavik.amedigital.model.ValidationField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for the cell check: it marks the cell invalid with the error's message, then
 * passes the same throwable on to onError.
 */
final class ErrorCallback extends Lambda implements Function1 {
    final SignUpForm2ViewModel viewModel;
    final Function1 onError;

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        viewModel.getCellValidation().setValue(new ValidationField(false, String.valueOf(p1 != null ? p1.getMessage() : null)));
        onError.invoke(p1);
    }

    ErrorCallback(SignUpForm2ViewModel viewModel, Function1 onError) {
        super(1);
        this.viewModel = viewModel;
        this.onError = onError;
    }
}
