/*
 * Click listener for a disabled bill-payment feature. It keeps the function handed over by
 * FeatureToggle and, on each tap, calls it with the ScanPayActivity held by the owning
 * BillPaymentCallback as the Context.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class BillPaymentCallbackClickListener implements View.OnClickListener {
	final BillPaymentCallback billPaymentCallback;
	final Function1<? super Context, Unit> callback;

	@Override
	public final void onClick(View view) {
		this.callback.invoke(this.billPaymentCallback.activity);
	}

	BillPaymentCallbackClickListener(BillPaymentCallback billPaymentCallback, Function1<? super Context, Unit> callback) {
		this.billPaymentCallback = billPaymentCallback;
		this.callback = callback;
	}
}
