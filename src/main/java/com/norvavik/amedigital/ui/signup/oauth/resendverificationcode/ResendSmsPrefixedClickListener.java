/*
 * Resend-by-WhatsApp click handler: with no phone number it requests the code with the OAuth
 * token, and otherwise it sends the number through the WhatsApp send path.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import android.view.View;

import com.norvavik.amedigital.model.Sms;

import kotlin.jvm.internal.Intrinsics;

final class ResendSmsPrefixedClickListener implements View.OnClickListener {
    ResendSmsPrefixedClickListener(SignUpOAuthResendVerificationCodeActivity activity) {
        this.activity = activity;
    }

    final SignUpOAuthResendVerificationCodeActivity activity;

    @Override
    public final void onClick(View it) {
        // The prefix is added only on the non-empty branch, so "123456789" is sent as
        // "+55123456789", while the SMS listener sends the bare number.
        if (Intrinsics.areEqual((Object)this.activity.getPhoneNumber(), (Object)"")) {
            this.activity.getViewModel().requestWhatsappPinCode(this.activity.getToken());
        } else {
            // the number gets the Brazilian country code
            this.activity.getViewModel()
                    .sendWhatsappCode(new Sms("+55" + this.activity.getPhoneNumber()));
        }

    }
}
