/*
 * Click handler for the cash-in checkout that broadcasts a return-home request and closes the
 * hosting screen, reading the fragment's activity only when clicked.
 */
package com.norvavik.amedigital.ui.bank;

import android.app.Activity;
import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts GoHomeEvent on the default bus, then finishes the activity when there is one. This matches
 * the RESULT_OK path in the checkout's result handler.
 */
final class CashInGoHomeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // The event goes out before finishing, so subscribers get it even when no activity is left
        // to close.
        EventBus.getDefault().post(new GoHomeEvent());
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    CashInGoHomeClickListener(BankCashInCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    final BankCashInCheckoutFragment fragment;
}
