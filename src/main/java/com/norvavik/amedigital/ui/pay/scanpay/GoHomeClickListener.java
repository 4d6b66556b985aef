/*
 * Confirm action for the promotion result alert. It closes the dialog and posts a sticky
 * GoHomeEvent on the default EventBus, so a subscriber registered later still receives it. It then
 * finishes the scan screen.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.view.View;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.eventbus.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

final class GoHomeClickListener implements View.OnClickListener {
	final ScanPayActivity activity;

	@Override
	public final void onClick(View view) {
		CustomAlertDialog alertDialog = this.activity.getMessageAlert();
		alertDialog.dismissDialog();
		EventBus instance2 = EventBus.getDefault();
		GoHomeEvent event = new GoHomeEvent();
		instance2.postSticky(event);
		this.activity.finish();
	}

	GoHomeClickListener(ScanPayActivity activity) {
		this.activity = activity;
	}
}
