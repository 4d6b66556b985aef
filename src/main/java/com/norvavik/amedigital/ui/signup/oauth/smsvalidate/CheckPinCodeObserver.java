package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import com.norvavik.amedigital.model.ValidationField;

/**
 * Observer for checking the code against the phone number. Both outcomes write to validationResult
 * and then write false to loading.
 */
public final class CheckPinCodeObserver extends g.b.f.a_2 {
   final SmsValidateViewModel viewModel;

   @Override
   public void a(Throwable e) {
      // The throwable's message becomes the message of the invalid result.
      this.viewModel.getValidationResult().b(new ValidationField(false, e.getMessage()));
      this.viewModel.getLoading().b(false);
   }

   @Override
   public void d() {
      this.viewModel.getValidationResult().b(new ValidationField(true, ""));
      this.viewModel.getLoading().b(false);
   }

   CheckPinCodeObserver(SmsValidateViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
