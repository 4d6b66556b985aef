/*
 * Click handler that dismisses the login message dialog and then finishes LoginActivity, closing
 * the login screen.
 */
package com.norvavik.amedigital.ui.login;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
  final LoginActivity activity;

  @Override
  public final void onClick(View it) {
    activity.getMessageAlert().dismissDialog();
    activity.finish();
  }

  CancelClickListener(LoginActivity activity) {
    this.activity = activity;
  }
}
