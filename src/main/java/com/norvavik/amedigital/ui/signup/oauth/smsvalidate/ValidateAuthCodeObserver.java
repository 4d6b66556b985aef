/*
 * Turns the outcome of the token-based code check started by SmsValidateViewModel.validateAuthCode
 * into a ValidationField on the validation result, then sets loading back to false. It writes the
 * same values as CheckPinCodeObserver, so the screen handles both paths the same way.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import com.norvavik.amedigital.model.ValidationField;

public final class ValidateAuthCodeObserver extends io.reactivex.observers.DisposableCompletableObserver {
   final SmsValidateViewModel viewModel;

   @Override
   public void onError(Throwable e) {
      this.viewModel.getValidationResult().setValue(new ValidationField(false, e.getMessage()));
      this.viewModel.getLoading().setValue(false);
   }

   @Override
   public void onComplete() {
      this.viewModel.getValidationResult().setValue(new ValidationField(true, ""));
      this.viewModel.getLoading().setValue(false);
   }

   ValidateAuthCodeObserver(SmsValidateViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
