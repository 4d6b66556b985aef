/*
 * Receives the outcome of the code request made by SmsValidateViewModel.requestSmsCode and reports
 * it as a ValidationField on pinCodeResult, which getParamsNullMessage exposes. Success carries an
 * empty message and each failure carries a message. Every handler writes the result before it sets
 * loading back to false.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.model.ValidationField;

public final class PinCodeBySmsCallback extends ErrorObserver {
   final SmsValidateViewModel viewModel;

   PinCodeBySmsCallback(SmsValidateViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onCompletion() {
      this.viewModel.getParamsNullMessage().setValue(new ValidationField(true, ""));
      this.viewModel.getLoading().setValue(false);
   }

   @Override
   public void onConnectionError() {
      // A connection error gets a fixed Portuguese no-connection text instead of the error's own
      // message.
      this.viewModel.getParamsNullMessage().setValue(new ValidationField(false, "Sem conex\u00e3o com a internet"));
      this.viewModel.getLoading().setValue(false);
   }

   @Override
   public void onFailure(Throwable error) {
      MutableLiveData<ValidationField> pinCodeResult = this.viewModel.getParamsNullMessage();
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
