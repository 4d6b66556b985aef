/*
 * Click handler that posts a GoHomeEvent on the default EventBus and then runs the activity's
 * back-press handling. The event goes out before the activity leaves.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

final class GoHomeClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   GoHomeClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EventBus.getDefault().post(new GoHomeEvent());
      this.activity.onBackPressed();
   }
}
