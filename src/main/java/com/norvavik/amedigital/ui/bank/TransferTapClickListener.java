/*
 * On a tap of the transfer action, records a tap event for transferring funds with the analytics
 * tracker. It then runs the fragment's value-confirmed handler, so the event is always sent before
 * the handler.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;

import com.norvavik.amedigital.analytics.AnalyticsTracker;
import com.norvavik.amedigital.analytics.ForterEvent;

import com.forter.mobile.fortersdk.models.TrackType;

final class TransferTapClickListener implements View.OnClickListener {
   final BankCashoutFragment fragment;

   @Override
   public final void onClick(View it) {
      AnalyticsTracker.instance.trackForterEvent(TrackType.TAP, ForterEvent.TRANSFER_FUNDS);
      BankCashoutFragment.onValueConfirmed(this.fragment);
   }

   TransferTapClickListener(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
