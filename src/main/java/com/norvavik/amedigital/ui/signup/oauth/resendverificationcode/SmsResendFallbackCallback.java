/*
 * Result observer for the SMS send by phone number; its three outcomes match SmsResendCallback
 * exactly, each writing one ValidationField before setting loading to false.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.model.ValidationField;

public final class SmsResendFallbackCallback extends ErrorObserver {
    SmsResendFallbackCallback(ResendVerificationCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final ResendVerificationCodeViewModel viewModel;

    @Override
    public void onCompletion() {
        this.viewModel.getValidationResult().setValue(new ValidationField(true, "Você já vai receber o código pelo SMS."));
        // setValue dispatches at once, so observers get the new field before the loading flag is
        // cleared.
        this.viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onConnectionError() {
        // Connection errors get a fixed invalid message, with nothing taken from a throwable.
        this.viewModel.getValidationResult().setValue(new ValidationField(false, "Sem conexão com a internet"));
        this.viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onFailure(Throwable t) {
        MutableLiveData<ValidationField> result = this.viewModel.getValidationResult();
        boolean valid = false;
        result.setValue(new ValidationField(valid, t != null ? t.getMessage() : null));
        this.viewModel.getLoadingState().setValue(false);
    }
}
