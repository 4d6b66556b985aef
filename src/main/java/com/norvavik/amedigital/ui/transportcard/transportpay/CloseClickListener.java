package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;

/**
 * Dismisses the view dialog and then finishes the activity.
 */
final class CloseClickListener implements View.OnClickListener {
   // $FF: synthetic field
   final PayTransportCardActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.getViewDialog().dismissDialog();
      this.activity.finish();
   }

   CloseClickListener(PayTransportCardActivity activity) {
      this.activity = activity;
   }
}
