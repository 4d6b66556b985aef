/*
 * Passed as the second button listener of the minimum-value dialog; a click only closes that
 * dialog and leaves the typed amount unchanged.
 */
package com.norvavik.amedigital.ui.transportcard.credit;

import android.view.View;

final class DismissMinDialogListener implements View.OnClickListener {

   final TransportCreditFragment fragment;


   DismissMinDialogListener(TransportCreditFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.getMessageAlert().dismissDialog();
   }
}
