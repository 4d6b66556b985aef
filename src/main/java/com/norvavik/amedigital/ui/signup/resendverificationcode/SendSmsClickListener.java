package com.norvavik.amedigital.ui.signup.resendverificationcode;

import android.view.View;

import com.norvavik.amedigital.model.Sms;

/**
 * Requests the code through sendSmsCode with the phone number as is, without the "+55" prefix that
 * SendWhatsappClickListener adds.
 */
final class SendSmsClickListener implements View.OnClickListener {
   final ResendVerificationCodeActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.getResendViewModel().sendSmsCode(new Sms(this.activity.getPhoneNumber()));
   }

   SendSmsClickListener(ResendVerificationCodeActivity activity) {
      this.activity = activity;
   }
}
