/*
 * Button handler for the error dialog. It only closes the shared messageAlert, leaving the form
 * open for another attempt.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
   final AlterPasswordActivity activity;

   @Override
   public final void onClick(View it) {
      this.activity.getMessageAlert().dismissDialog();
   }

   DismissClickListener(AlterPasswordActivity activity) {
      this.activity = activity;
   }
}
