/*
 * Tap handler installed by BillPaymentCallback when bill payment is enabled; it opens the
 * payment-types dialog through the activity's static helper, because that dialog method is
 * private.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.view.View;

final class ShowPaymentTypesClickListener implements View.OnClickListener {
	final BillPaymentCallback billPaymentCallback;

	@Override
	public final void onClick(View view) {
		ScanPayActivity.showPaymentTypes(this.billPaymentCallback.activity);
	}

	ShowPaymentTypesClickListener(BillPaymentCallback billPaymentCallback) {
		this.billPaymentCallback = billPaymentCallback;
	}
}
