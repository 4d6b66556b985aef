/*
 * Kotlin one-argument callback for a failed upload. It turns loading off, publishes a failed
 * ResponseStatus carrying the exception's message, or null if there is none, and clears the
 * message.
 */
package com.norvavik.amedigital.ui.signup.form6;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UploadErrorHandler extends Lambda implements Function1 {
    final DocumentViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        onError((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void onError(Throwable e) {
        viewModel.getLoading().setValue(Boolean.valueOf(false));
        viewModel.getResponseStatus().setValue(new ResponseStatus(false, e != null ? e.getMessage() : null));
        DocumentViewModel.getMessage(viewModel).setValue("");
    }

    UploadErrorHandler(DocumentViewModel viewModel) {
        // The arity of 1 matches the single Throwable that invoke casts its argument to.
        super(1);
        this.viewModel = viewModel;
    }
}
