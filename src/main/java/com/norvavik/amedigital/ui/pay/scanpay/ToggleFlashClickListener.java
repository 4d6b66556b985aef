/*
 * Toggles the camera flash on the activity's scanner view and does nothing when the view lookup
 * returns null, as findViewById does for an id missing from the layout.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.view.View;

import me.dm7.barcodescanner.core.BarcodeScannerView;

final class ToggleFlashClickListener implements View.OnClickListener {
	final ScanPayActivity activity;

	@Override
	public final void onClick(View view) {
		BarcodeScannerView scannerView = this.activity.getScannerView();
		if (scannerView != null) {
			scannerView.toggleFlash();
		}
	}

	ToggleFlashClickListener(ScanPayActivity activity) {
		this.activity = activity;
	}
}
