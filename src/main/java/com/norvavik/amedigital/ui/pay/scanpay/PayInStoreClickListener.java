/*
 * Action for the pay-in-store icon: it opens PhysicalStorePaymentCodesActivity with the
 * PAY_IN_STORE code type, passed as the enum's name under KEY_EXTRA_SCORE_CODE_TYPE, then finishes
 * the scan screen so back does not return to it.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.model.enums.StoreCodeType;
import com.norvavik.amedigital.ui.physicalstorepaymentcodes.PhysicalStorePaymentCodesActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class PayInStoreClickListener implements View.OnClickListener {
	final ScanPayActivity activity;

	@Override
	public final void onClick(View view) {
		Intent intent2 = new Intent(this.activity, PhysicalStorePaymentCodesActivity.class);
		intent2.putExtra("KEY_EXTRA_SCORE_CODE_TYPE", StoreCodeType.PAY_IN_STORE.name());
		IntentLauncher instance = IntentLauncher.instance;
		instance.startActivity(this.activity, intent2);
		this.activity.finish();
	}

	PayInStoreClickListener(ScanPayActivity activity) {
		this.activity = activity;
	}
}
