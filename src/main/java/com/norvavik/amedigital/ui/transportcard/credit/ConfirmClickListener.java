/*
 * Starts the payment step when the confirm button is clicked by handing the click to the
 * fragment's static onConfirmClick.
 */
package com.norvavik.amedigital.ui.transportcard.credit;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

   final TransportCreditFragment fragment;


   ConfirmClickListener(TransportCreditFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      TransportCreditFragment.onConfirmClick(this.fragment);
   }
}
