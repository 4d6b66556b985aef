/*
 * Requests a WhatsApp code for the activity's phone number with "+55" put in front. For example, a
 * number 11987654321 becomes +5511987654321.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import android.view.View;

import com.norvavik.amedigital.model.Sms;

final class SendWhatsappClickListener implements View.OnClickListener {
   final ResendVerificationCodeActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.getResendViewModel().sendWhatsappCode(new Sms("+55" + this.activity.getPhoneNumber()));
   }

   SendWhatsappClickListener(ResendVerificationCodeActivity activity) {
      this.activity = activity;
   }
}
