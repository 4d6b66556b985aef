/*
 * Result observer for the WhatsApp send by phone number, which ResendSmsPrefixedClickListener
 * triggers with a prefixed number; it reports the same three outcomes as WhatsappResendCallback.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.util.ErrorMapper;

public final class WhatsappResendFallbackCallback extends ErrorObserver {
    WhatsappResendFallbackCallback(ResendVerificationCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final ResendVerificationCodeViewModel viewModel;

    @Override
    public void onCompletion() {
        this.viewModel.getValidationResult().setValue(new ValidationField(true, "Você já vai receber o código pelo Whatsapp."));
        // Loading is cleared last in each branch, after the result has been written.
        this.viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onConnectionError() {
        // No throwable reaches this branch, so the message is always this fixed text.
        this.viewModel.getValidationResult().setValue(new ValidationField(false, "Sem conexão com a internet"));
        this.viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onFailure(Throwable t) {
        MutableLiveData<ValidationField> result = this.viewModel.getValidationResult();
        boolean valid = false;
        // The throwable is passed through ErrorMapper.toAmeException, and the message of that
        // result is what the dialog shows.
        result.setValue(new ValidationField(valid, ErrorMapper.instance.toAmeException(t).getMessage()));
        this.viewModel.getLoadingState().setValue(false);
    }
}
