/*
 * Clears the session and then finishes the host activity, so a click here behaves exactly like
 * ValidationCloseClickListener.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import android.view.View;

final class ValidationDoneClickListener implements View.OnClickListener {
   final ConfirmAmePlusFragment fragment;

   ValidationDoneClickListener(ConfirmAmePlusFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.getSessionBaseViewModel().clearSession();
      this.fragment.requireActivity().finish();
   }
}
