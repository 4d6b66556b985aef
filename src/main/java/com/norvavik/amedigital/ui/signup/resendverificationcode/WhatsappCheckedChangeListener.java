/*
 * Enables the WhatsApp resend button while the linked compound button is checked and disables it
 * when unchecked. The button is looked up again on each change.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import android.widget.Button;
import android.widget.CompoundButton;

import com.norvavik.amedigital.ResourceIds;

final class WhatsappCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   final ResendVerificationCodeActivity activity;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      Button resendWhatsappButton = (Button)this.activity.findViewById(ResourceIds.btResendWhatsapp);
      resendWhatsappButton.setEnabled(isChecked);
   }

   WhatsappCheckedChangeListener(ResendVerificationCodeActivity activity) {
      this.activity = activity;
   }
}
