/*
 * Success-alert action that dismisses the dialog, posts a GoHomeEvent on the default EventBus, and
 * then leaves this screen through onBackPressed.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.View;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.eventbus.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

final class GoHomeClickListener implements View.OnClickListener {

    GoHomeClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {

        CustomAlertDialog alert = this.activity.getMessageAlert();
        alert.dismissDialog();

        EventBus eventBus = EventBus.getDefault();

        // Posted before leaving, while this activity still exists. By default, EventBus delivers
        // to subscribers on the posting thread during this call.
        eventBus.post(new GoHomeEvent());

        this.activity.onBackPressed();
    }

}
