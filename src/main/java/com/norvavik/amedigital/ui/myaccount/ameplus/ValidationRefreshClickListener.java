/*
 * On click, only clears the session through ConfirmAmePlusFragment's session view model. Unlike
 * the close and done listeners, it leaves the activity running.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import android.view.View;

final class ValidationRefreshClickListener implements View.OnClickListener {
   final ConfirmAmePlusFragment fragment;

   ValidationRefreshClickListener(ConfirmAmePlusFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.getSessionBaseViewModel().clearSession();
   }
}
