/*
 * Click handler that only dismisses the login message dialog and leaves the login screen open,
 * unlike CancelClickListener, which also finishes it.
 */
package com.norvavik.amedigital.ui.login;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
  final LoginActivity activity;

  @Override
  public final void onClick(View it) {
    activity.getMessageAlert().dismissDialog();
  }

  RetryClickListener(LoginActivity activity) {
    this.activity = activity;
  }
}
