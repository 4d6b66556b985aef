/*
 * Button action for the error alert shown by ScanPayActivity.showErrorMessage; it only closes the
 * injected alert dialog and leaves the scanner screen open.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.view.View;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

final class ErrorDismissClickListener implements View.OnClickListener {
	final ScanPayActivity activity;

	@Override
	public final void onClick(View view) {
		CustomAlertDialog alertDialog = this.activity.getMessageAlert();
		alertDialog.dismissDialog();
	}

	ErrorDismissClickListener(ScanPayActivity activity) {
		this.activity = activity;
	}
}
