/*
 * Failure callback for the document lookup. It converts the thrown error into an error Resource on
 * the view model's result, so the intro screen sees failures through the same LiveData as the
 * success path.
 */
package com.norvavik.amedigital.ui.signup.formintro;

import com.norvavik.amedigital.model.AmeException;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorCallback extends Lambda implements Function1 {
    final IntroViewModel viewModel;

    public final void reportError(Throwable it) {
        // A null throwable, or one without a message, gets a fixed fallback text. Otherwise only
        // the message is carried into a fresh Throwable, so the original type and stack trace are
        // dropped.
        if ((it != null ? it.getMessage() : null) == null) {
            this.viewModel.getResult().setValue(Resource.factory.error(new AmeException(null, null, null, (Throwable) (new Throwable("Erro ao processar a requisi\u00e7\u00e3o")))));
        } else {
            this.viewModel.getResult().setValue(Resource.factory.error(new AmeException(null, null, null, (Throwable) (new Throwable(it.getMessage())))));
        }
    }

    @Override
    public Object invoke(Object value) {
        this.reportError((Throwable) value);
        return Unit.INSTANCE;
    }

    ErrorCallback(com.norvavik.amedigital.ui.signup.formintro.IntroViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
