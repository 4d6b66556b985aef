/*
 * Button handler for the rule error dialog: it dismisses the activity's inherited dialog, then
 * finishes CabifyActivity, so a rule error ends the screen.
 */
package com.norvavik.amedigital.ui.cabify;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  final CabifyActivity activity;

  @Override
  public final void onClick(final View view) {
    this.activity.getViewDialog().dismissDialog();
    this.activity.finish();
  }

  CloseClickListener(final CabifyActivity activity) {
    this.activity = activity;
  }
}
