/*
 * Click handler whose tap only dismisses the confirmation fragment's alert dialog and leaves the
 * form in place.
 */
package com.norvavik.amedigital.ui.signup.oauth.confirmation;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
   final SignUpOAuthConfirmationFragment fragment;

   RetryClickListener(SignUpOAuthConfirmationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      this.fragment.getMessageAlert().dismissDialog();
   }
}
