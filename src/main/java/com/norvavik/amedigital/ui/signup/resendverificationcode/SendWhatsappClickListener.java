package com.norvavik.amedigital.ui.signup.resendverificationcode;

import android.view.View;

import com.norvavik.amedigital.model.Sms;

/**
 * Requests the code through sendSmsCode with the phone number as is, without the "+55" prefix that
 * SendSmsClickListener adds.
 */
final class SendWhatsappClickListener implements View.OnClickListener {
   final ResendVerificationCodeActivity activity;

   @Override
   public final void onClick(View view) {
      ResendVerificationCodeActivity.getResendViewModel(this.activity).sendSmsCode(new Sms(ResendVerificationCodeActivity.getPhoneNumber(this.activity)));
   }

   SendWhatsappClickListener(ResendVerificationCodeActivity activity) {
      this.activity = activity;
   }
}
