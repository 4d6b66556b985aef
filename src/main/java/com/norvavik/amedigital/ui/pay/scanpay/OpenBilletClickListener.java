/*
 * Confirm action for the payment-types dialog: it hides the dialog panel and starts
 * ScanBilletActivity through IntentLauncher.startActivityWithNewTask, without finishing
 * ScanPayActivity.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.billet.ScanBilletActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class OpenBilletClickListener implements View.OnClickListener {
	final ScanPayActivity activity;

	@Override
	public final void onClick(View view) {
		LinearLayout dialogAccountType = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.dialogAccountType);
		// 8 is View.GONE, so the panel takes no layout space if the user comes back to this
		// screen.
		dialogAccountType.setVisibility(8);
		IntentLauncher instance2 = IntentLauncher.instance;
		ScanPayActivity scanPayActivity = this.activity;
		instance2.startActivityWithNewTask(scanPayActivity, new Intent(scanPayActivity, ScanBilletActivity.class));
	}

	OpenBilletClickListener(ScanPayActivity activity) {
		this.activity = activity;
	}
}
