/*
 * Click handler for the resend title that opens the resend verification code screen, handing it
 * the phone number and OAuth token held by the validate activity.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.signup.oauth.resendverificationcode.SignUpOAuthResendVerificationCodeActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class ResendButtonClickListener implements View.OnClickListener {
  final SignUpOAuthSMSValidateActivity activity;

  @Override
  public final void onClick(View it) {
    Intent intent = new Intent(this.activity, SignUpOAuthResendVerificationCodeActivity.class);
    intent.putExtra("KEY_EXTRA_PHONE_NUMBER", SignUpOAuthSMSValidateActivity.getPhoneNumber(this.activity));
    intent.putExtra("KEY_EXTRA_AME_OAUTH_TOKEN", SignUpOAuthSMSValidateActivity.getAmeOAuthToken(this.activity));
    IntentLauncher launcher = IntentLauncher.instance;
    SignUpOAuthSMSValidateActivity source = this.activity;
    // Uses request code 1, so onActivityResult restarts the 60 second resend countdown when the
    // result is RESULT_OK; the phone and token getters throw if bindIntentData has not stored them
    // yet.
    launcher.startActivityForResult(source, intent, SignUpOAuthSMSValidateActivity.getResendRequestCode(source));
  }

  ResendButtonClickListener(SignUpOAuthSMSValidateActivity activity) {
    this.activity = activity;
  }
}
