/*
 * On click, clears the session and then finishes the host activity, ending the whole flow; the
 * session is cleared before the activity starts finishing.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import android.view.View;

final class ValidationCloseClickListener implements View.OnClickListener {
   final ConfirmAmePlusFragment fragment;

   ValidationCloseClickListener(ConfirmAmePlusFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.getSessionBaseViewModel().clearSession();
      this.fragment.requireActivity().finish();
   }
}
