/*
 * Clears the session on click and nothing else. The activity and fragment stay in place, just as
 * with ValidationRefreshClickListener.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import android.view.View;

final class ValidationRetryClickListener implements View.OnClickListener {
   final ConfirmAmePlusFragment fragment;

   ValidationRetryClickListener(ConfirmAmePlusFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.getSessionBaseViewModel().clearSession();
   }
}
