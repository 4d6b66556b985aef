/*
 * Resend-by-SMS click handler that picks one of two view model paths, depending on whether the
 * activity holds a phone number.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import android.view.View;

import com.norvavik.amedigital.model.Sms;

import kotlin.jvm.internal.Intrinsics;

final class ResendSmsClickListener implements View.OnClickListener {
    ResendSmsClickListener(SignUpOAuthResendVerificationCodeActivity activity) {
        this.activity = activity;
    }

    final SignUpOAuthResendVerificationCodeActivity activity;

    @Override
    public final void onClick(View it) {
        // An empty number means the code is requested with the OAuth token; otherwise the number
        // itself is wrapped in an Sms and sent.
        if (Intrinsics.areEqual((Object)this.activity.getPhoneNumber(), (Object)"")) {
            this.activity.getViewModel().requestSmsPinCode(this.activity.getToken());
        } else {
            this.activity.getViewModel().sendSmsCode(new Sms(this.activity.getPhoneNumber()));
        }

    }
}
