/*
 * Button handler for the success dialog. It closes the shared messageAlert, then calls
 * onBackPressed so the user leaves the screen once the password has changed.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import android.view.View;

final class DismissAndExitClickListener implements View.OnClickListener {
   final AlterPasswordActivity activity;

   @Override
   public final void onClick(View it) {
      this.activity.getMessageAlert().dismissDialog();
      this.activity.onBackPressed();
   }

   DismissAndExitClickListener(AlterPasswordActivity activity) {
      this.activity = activity;
   }
}
