/*
 * Click handler for the back image in CabifyActivity; a tap runs the activity's onBackPressed, the
 * same path as the system back key.
 */
package com.norvavik.amedigital.ui.cabify;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  final CabifyActivity activity;

  @Override
  public final void onClick(final View view) {
    this.activity.onBackPressed();
  }

  BackClickListener(final CabifyActivity activity) {
    this.activity = activity;
  }
}
