/*
 * Click handler that only dismisses the activity's alert dialog and leaves the resend screen open,
 * so the user can try again.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import android.view.View;

final class ResendCodeClickListener implements View.OnClickListener {
   final ResendVerificationCodeActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.getMessageAlert().dismissDialog();
   }

   ResendCodeClickListener(ResendVerificationCodeActivity activity) {
      this.activity = activity;
   }
}
