/*
 * Click handler for the transfer button that records a tap analytics event for funds transfer and
 * then asks the activity to submit the transfer, so the event is logged before submission starts.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.View;

import com.norvavik.amedigital.analytics.AnalyticsTracker;
import com.norvavik.amedigital.analytics.ForterEvent;

final class TransferTapClickListener implements View.OnClickListener {
  final TransferActivity activity;

  @Override public final void onClick(View view) {
    AnalyticsTracker.instance.trackForterEvent(com.forter.mobile.fortersdk.models.TrackType.TAP, ForterEvent.TRANSFER_FUNDS);
    TransferActivity.onSubmitTransfer(this.activity);
  }

  TransferTapClickListener(TransferActivity activity) {
    this.activity = activity;
  }
}
