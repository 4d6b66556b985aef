/*
 * Receives the outcome of the SMS resend request started by Form3ViewModel.sendPinCode. Each
 * outcome writes a result to pinSendResult and then clears loading.
 */
package com.norvavik.amedigital.ui.signup.form3;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.model.ValidationField;

public final class PinCodeBySmsCallback extends ErrorObserver {
    final Form3ViewModel viewModel;

    @Override
    public void onConnectionError() {
        // A connection error gets a fixed message rather than one taken from a throwable.
        this.viewModel.getPinSendResult().setValue(new ValidationField(false, "Sem conex\u00e3o com a internet"));
        this.viewModel.getLoading().setValue(false);
    }

    @Override
    public void onFailure(Throwable e) {
        // A null throwable produces an invalid result with a null message.
        this.viewModel.getPinSendResult().setValue(new ValidationField(false, e != null ? e.getMessage() : null));
        this.viewModel.getLoading().setValue(false);
    }

    @Override
    public void onCompletion() {
        this.viewModel.getPinSendResult().setValue(new ValidationField(true, ""));
        this.viewModel.getLoading().setValue(false);
    }

    PinCodeBySmsCallback(Form3ViewModel form3ViewModel) {
        super();
        this.viewModel = form3ViewModel;
    }
}
