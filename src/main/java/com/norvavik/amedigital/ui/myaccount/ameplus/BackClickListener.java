/*
 * Sends a click to the activity's onBackPressed, so the close icon behaves like the system back
 * button.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
   final BecomeAmePlusActivity activity;

   BackClickListener(BecomeAmePlusActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
