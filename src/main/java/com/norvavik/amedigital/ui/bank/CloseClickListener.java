/*
 * Each click finishes the owning fragment's activity. Nothing happens if the fragment is already
 * detached.
 */
package com.norvavik.amedigital.ui.bank;

import android.app.Activity;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View it) {
      Activity activity = this.owner.getActivity();
      if (activity != null) {
         activity.finish();
      }

   }

   CloseClickListener(RegisterBankFormFragment owner) {
      this.owner = owner;
   }

   final RegisterBankFormFragment owner;
}
