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
        // An empty number means the code is requested through the token instead. A null number is
        // not equal to "" and takes the direct send.
        if (Intrinsics.areEqual((Object)SignUpOAuthResendVerificationCodeActivity.getPhoneNumber(this.activity), (Object)"")) {
            SignUpOAuthResendVerificationCodeActivity.getViewModel(this.activity).requestWhatsappPinCode(SignUpOAuthResendVerificationCodeActivity.getToken(this.activity));
        } else {
            // the number gets the Brazilian country code
            SignUpOAuthResendVerificationCodeActivity.getViewModel(this.activity)
                    .sendWhatsappCode(new Sms("+55" + SignUpOAuthResendVerificationCodeActivity.getPhoneNumber(this.activity)));
        }

    }
}
