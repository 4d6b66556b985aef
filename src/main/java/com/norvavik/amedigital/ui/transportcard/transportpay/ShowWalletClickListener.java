/*
 * Unlike CloseClickListener, it neither finishes the activity nor sets a result, so the payment
 * screen stays open after the click.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;

/**
 * Closes the activity's view dialog.
 */
final class ShowWalletClickListener implements View.OnClickListener {
   // $FF: synthetic field
   final PayTransportCardActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.getViewDialog().dismissDialog();
   }

   ShowWalletClickListener(PayTransportCardActivity activity) {
      this.activity = activity;
   }
}
