/*
 * Click handler that only dismisses the activity's message dialog; it starts no resend and leaves
 * the screen open.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import android.view.View;

final class ResendClickListener implements View.OnClickListener {

  final LoanSmsVerifyActivity activity;

  @Override
  public final void onClick(View it) {
    activity.getMessageAlert().dismissDialog();
  }

  ResendClickListener(LoanSmsVerifyActivity activity) {
    this.activity = activity;
  }
}
