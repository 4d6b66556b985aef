/*
 * Forwards a tap on the screen's back icon to the activity's onBackPressed, so it acts like the
 * system back key.
 */
package com.norvavik.amedigital.ui.signup.oauth;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
   final SignUpOAuthActivity activity;

   BackClickListener(SignUpOAuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      this.activity.onBackPressed();
   }
}
