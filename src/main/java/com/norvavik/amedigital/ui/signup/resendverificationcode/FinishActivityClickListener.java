/*
 * Click handler for the resend screen's success dialog: it ends the activity with result code -1,
 * which is Activity.RESULT_OK, so the caller receives a success result.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import android.view.View;

final class FinishActivityClickListener implements View.OnClickListener {
   final ResendValidationObserver owner;

   FinishActivityClickListener(ResendValidationObserver owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.activity.setResult(-1);
      this.owner.activity.finish();
   }
}
