/*
 * Posts a GoHomeEvent on the default EventBus, then finishes the hosting activity if the fragment
 * is still attached.
 */
package com.norvavik.amedigital.ui.bank;

import android.app.Activity;
import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

final class GoHomeClickListener implements View.OnClickListener {
  GoHomeClickListener(final BankCashOutCheckoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View it) {
    // Posting first lets registered subscribers react before this activity finishes.
    EventBus.getDefault().post(new GoHomeEvent());
    final Activity activity = fragment.getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  final BankCashOutCheckoutFragment fragment;
}
