/*
 * Sends the user home by posting a GoHomeEvent on the default EventBus for any subscribers, then
 * closing the detail screen and starting MainActivity.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoHomeEvent;
import com.norvavik.amedigital.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

final class HomeClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    HomeClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new GoHomeEvent());
        Intent intent = new Intent(this.activity, MainActivity.class);
        // NEW_TASK, CLEAR_TASK and CLEAR_TOP together discard the existing back stack, so
        // MainActivity starts as the root of a fresh task.
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.addFlags(67108864);
        this.activity.finish();
        this.activity.startActivity(intent);
    }
}
