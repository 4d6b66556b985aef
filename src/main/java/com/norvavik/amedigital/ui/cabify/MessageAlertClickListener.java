/*
 * Button handler for the attention alert shown on entry; it only dismisses that injected dialog
 * and leaves the screen open.
 */
package com.norvavik.amedigital.ui.cabify;

import android.view.View;

final class MessageAlertClickListener implements View.OnClickListener {
  final CabifyActivity activity;

  @Override
  public final void onClick(final View view) {
    this.activity.getMessageAlert().dismissDialog();
  }

  MessageAlertClickListener(final CabifyActivity activity) {
    this.activity = activity;
  }
}
