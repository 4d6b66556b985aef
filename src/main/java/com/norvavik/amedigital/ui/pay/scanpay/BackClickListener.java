/*
 * Routes a tap on the scan screen's back icon to the activity's normal back handling.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final ScanPayActivity activity;

	@Override
	public final void onClick(View view) {
		this.activity.onBackPressed();
	}

	BackClickListener(ScanPayActivity activity) {
		this.activity = activity;
	}
}
