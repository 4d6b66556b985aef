/*
 * Enables the WhatsApp resend button while the bound compound button is checked and disables it
 * when it is unchecked.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import android.widget.Button;
import android.widget.CompoundButton;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class WhatsappCheckListener implements CompoundButton.OnCheckedChangeListener {
    WhatsappCheckListener(SignUpOAuthResendVerificationCodeActivity activity) {
        this.activity = activity;
    }

    final SignUpOAuthResendVerificationCodeActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean b) {
        // The button is looked up on each toggle, and the Intrinsics check throws if the layout
        // lacks it.
        Button resendButton = (Button)this.activity.findViewById(ResourceIds.btResendWhatsapp);
        Intrinsics.checkExpressionValueIsNotNull(resendButton, "btResendWhatsapp");
        resendButton.setEnabled(b);
    }
}
