/*
 * Applies the BILL_PAYMENT feature toggle to the bill-payment container on ScanPayActivity.
 * FeatureToggle calls one of three methods. Enabled shows the container and opens the
 * payment-types dialog on tap. Invisible hides the container. Disabled shows it but hands each tap
 * to a function supplied by the toggle.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.util.FeatureToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillPaymentCallback implements FeatureToggle.FeatureToggleListener {
	final ScanPayActivity activity;

	BillPaymentCallback(ScanPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnabled() {
		LinearLayout layout = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerBillPayment);
		layout.setVisibility(View.VISIBLE);
		LinearLayout layout2 = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerBillPayment);
		ShowPaymentTypesClickListener listener2 = new ShowPaymentTypesClickListener(this);
		// The tap goes through ShowPaymentTypesClickListener, which reaches the activity's private
		// dialog method through its static helper.
		layout2.setOnClickListener(listener2);
	}

	@Override
	public void onInvisible() {
		LinearLayout layout = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerBillPayment);
		layout.setVisibility(View.GONE);
	}

	@Override
	public void onDisabled(Function1<? super Context, Unit> clickListener) {
		LinearLayout scanner = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerBillPayment);
		scanner.setVisibility(View.VISIBLE);
		// The toggle's function later receives the activity as its Context when the container is
		// tapped.
		BillPaymentCallbackClickListener tmpCase = new BillPaymentCallbackClickListener(this, clickListener);
		((LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerBillPayment)).setOnClickListener(tmpCase);
	}
}
