/*
 * Button action for the invalid-code alert; it only closes the dialog, because handleResult has
 * already resumed the camera preview.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.view.View;

final class ScanAgainClickListener implements View.OnClickListener {
	final ScanPayActivity activity;

	@Override
	public final void onClick(View view) {
		this.activity.getMessageAlert().dismissDialog();
	}

	ScanAgainClickListener(ScanPayActivity activity) {
		this.activity = activity;
	}
}
