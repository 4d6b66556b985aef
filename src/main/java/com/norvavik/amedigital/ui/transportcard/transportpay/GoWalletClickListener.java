/*
 * Posts a GoWalletEvent on the default EventBus, then finishes the activity with result -1, the
 * value of Activity.RESULT_OK, so the caller sees a successful return.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class GoWalletClickListener implements View.OnClickListener {
   // $FF: synthetic field
   final PayTransportCardActivity activity;

   @Override
   public final void onClick(View view) {
      EventBus.getDefault().post(new GoWalletEvent());
      this.activity.setResult(-1);
      this.activity.finish();
   }

   GoWalletClickListener(PayTransportCardActivity activity) {
      this.activity = activity;
   }
}
