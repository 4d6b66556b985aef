/*
 * Result observer for the token-based WhatsApp request: success, connection error and failure each
 * write one ValidationField, then set loading to false.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.util.ErrorMapper;

public final class WhatsappResendCallback extends ErrorObserver {
    WhatsappResendCallback(ResendVerificationCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final ResendVerificationCodeViewModel viewModel;

    @Override
    public void onCompletion() {
        // Success is a valid field with a fixed WhatsApp message, which FieldResultObserver shows
        // in the done dialog.
        this.viewModel.getValidationResult().setValue(new ValidationField(true, "Você já vai receber o código pelo Whatsapp."));
        this.viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onConnectionError() {
        this.viewModel.getValidationResult().setValue(new ValidationField(false, "Sem conexão com a internet"));
        this.viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onFailure(Throwable t) {
        MutableLiveData<ValidationField> result = this.viewModel.getValidationResult();
        boolean valid = false;
        // Unlike the SMS callbacks, the throwable goes through ErrorMapper.toAmeException, and the
        // message of the returned exception is shown.
        result.setValue(new ValidationField(valid, ErrorMapper.instance.toAmeException(t).getMessage()));
        this.viewModel.getLoadingState().setValue(false);
    }
}
