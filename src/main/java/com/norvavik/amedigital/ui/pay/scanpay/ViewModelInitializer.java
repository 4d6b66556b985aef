/*
 * Lazy initializer for ScanPayActivity's view model. On first access it asks ViewModelProviders
 * for the ScanPayViewModel, using the activity's view-model factory, so the same instance comes
 * back while the activity's ViewModelStore lives. The 0 is the function's arity.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelInitializer extends Lambda<ScanPayViewModel> implements Function0<ScanPayViewModel> {
	final ScanPayActivity activity;

	@Override
	public final ScanPayViewModel invoke() {
		BaseActivity baseActivity = this.activity;
		return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(ScanPayViewModel.class);
	}

	ViewModelInitializer(ScanPayActivity activity) {
		super(0);
		this.activity = activity;
	}
}
