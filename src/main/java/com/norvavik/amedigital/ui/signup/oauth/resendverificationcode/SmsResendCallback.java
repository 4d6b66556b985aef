/*
 * Result observer for the token-based SMS request: each of its three outcomes writes one
 * ValidationField and then sets loading to false.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.model.ValidationField;

public final class SmsResendCallback extends ErrorObserver {
    SmsResendCallback(ResendVerificationCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final ResendVerificationCodeViewModel viewModel;

    @Override
    public void onCompletion() {
        // Success is a valid field with a fixed message, which FieldResultObserver shows in the
        // done dialog.
        this.viewModel.getValidationResult().setValue(new ValidationField(true, "Você já vai receber o código pelo SMS."));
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
        // The raw throwable message is used; a null throwable, or one without a message, leaves
        // the field's message null.
        result.setValue(new ValidationField(valid, t != null ? t.getMessage() : null));
        this.viewModel.getLoadingState().setValue(false);
    }
}
