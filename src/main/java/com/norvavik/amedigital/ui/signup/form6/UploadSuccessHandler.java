/*
 * Kotlin one-argument callback for a successful upload. It turns loading off and publishes the
 * returned string twice: as the message of a successful ResponseStatus, which
 * ResponseStatusObserver later stores as the document image, and as the view model's message.
 */
package com.norvavik.amedigital.ui.signup.form6;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UploadSuccessHandler extends Lambda implements Function1 {
    final DocumentViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        onSuccess((String) o);
        return Unit.INSTANCE;
    }

    public final void onSuccess(String it) {
        viewModel.getLoading().setValue(Boolean.valueOf(false));
        viewModel.getResponseStatus().setValue(new ResponseStatus(true, it));
        DocumentViewModel.getMessage(viewModel).setValue(it);
    }

    UploadSuccessHandler(DocumentViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
