/*
 * Click handler for the OK button of the validation error alert: it empties all four SMS code
 * fields, then dismisses the alert so the user can type the code again.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import android.view.View;

final class OkButtonClickListener implements View.OnClickListener {
  final SignUpOAuthSMSValidateActivity activity;

  @Override
  public final void onClick(View it) {
    SignUpOAuthSMSValidateActivity.clearSmsCode(this.activity);
    this.activity.getMessageAlert().dismissDialog();
  }

  OkButtonClickListener(SignUpOAuthSMSValidateActivity activity) {
    this.activity = activity;
  }
}
