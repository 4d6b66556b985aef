/*
 * Click handler for the error dialog's button. It dismisses the host fragment's alert, then posts
 * a GoHomeEvent on the default EventBus for any subscriber to handle.
 */
package com.norvavik.amedigital.ui.main.transactions;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

final class GoHomeClickListener implements View.OnClickListener {
    final HomeTransactionsFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.getMessageAlert().dismissDialog();
        EventBus.getDefault().post(new GoHomeEvent());
    }

    GoHomeClickListener(HomeTransactionsFragment transactionsFragment) {
        this.fragment = transactionsFragment;
    }
}
