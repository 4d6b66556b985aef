/*
 * Click handler for the back icon. It calls the activity's onBackPressed, so the icon and the
 * system back key behave the same.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
   final AlterPasswordActivity activity;

   @Override
   public final void onClick(View it) {
      this.activity.onBackPressed();
   }

   BackClickListener(AlterPasswordActivity activity) {
      this.activity = activity;
   }
}
