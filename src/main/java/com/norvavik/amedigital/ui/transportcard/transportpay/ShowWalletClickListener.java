package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;

/**
 * Opens the activity's view dialog.
 */
final class ShowWalletClickListener implements View.OnClickListener {
   // $FF: synthetic field
   final PayTransportCardActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.getViewDialog().show();
   }

   ShowWalletClickListener(PayTransportCardActivity activity) {
      this.activity = activity;
   }
}
