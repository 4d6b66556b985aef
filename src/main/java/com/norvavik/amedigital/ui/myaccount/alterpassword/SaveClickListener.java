/*
 * Save button handler that only starts validation. The password is sent later, from
 * onValidationSucceeded, and only when every field passes.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
   final AlterPasswordActivity activity;

   @Override
   public final void onClick(View v) {
      AlterPasswordActivity.getValidator(this.activity).validate();
   }

   SaveClickListener(AlterPasswordActivity activity) {
      this.activity = activity;
   }
}
