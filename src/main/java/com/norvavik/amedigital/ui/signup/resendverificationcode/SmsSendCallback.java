/*
 * Receives the outcome of the SMS resend started by ResendVerificationCodeViewModel.sendSmsCode
 * and writes it to pinCodeResult as a ValidationField. Success carries a fixed confirmation text,
 * which ResendValidationObserver shows in its done dialog. Every handler writes the result before
 * it sets loading back to false.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.model.ValidationField;

public final class SmsSendCallback extends ErrorObserver {
   final ResendVerificationCodeViewModel viewModel;

   SmsSendCallback(ResendVerificationCodeViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onCompletion() {
      this.viewModel.getPinCodeResult().setValue(new ValidationField(true, "Você já vai receber o código pelo SMS."));
      this.viewModel.getLoading().setValue(false);
   }

   @Override
   public void onConnectionError() {
      // A connection error gets a fixed Portuguese no-connection text instead of the error's own
      // message.
      this.viewModel.getPinCodeResult().setValue(new ValidationField(false, "Sem conex\u00e3o com a internet"));
      this.viewModel.getLoading().setValue(false);
   }

   @Override
   public void onFailure(Throwable error) {
      MutableLiveData<ValidationField> pinCodeResult = this.viewModel.getPinCodeResult();
      String message;
      // A null error still yields a failed result, with a null message.
      if (error != null) {
         message = error.getMessage();
      } else {
         message = null;
      }

      pinCodeResult.setValue(new ValidationField(false, message));
      this.viewModel.getLoading().setValue(false);
   }
}
