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
        // Same split as the WhatsApp listener, but here the number is sent exactly as stored, with
        // no country code added.
        if (Intrinsics.areEqual((Object)SignUpOAuthResendVerificationCodeActivity.getPhoneNumber(this.activity), (Object)"")) {
            SignUpOAuthResendVerificationCodeActivity.getViewModel(this.activity).requestSmsPinCode(SignUpOAuthResendVerificationCodeActivity.getToken(this.activity));
        } else {
            SignUpOAuthResendVerificationCodeActivity.getViewModel(this.activity).sendSmsCode(new Sms(SignUpOAuthResendVerificationCodeActivity.getPhoneNumber(this.activity)));
        }

    }
}
