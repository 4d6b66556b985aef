/*
 * Turns the outcome of the user check started by ScanPayViewModel.checkAmePlus into Resource
 * values on the view model's amePlusState: success carries the Boolean, failure carries the
 * throwable, and an empty result becomes an error with a fixed message.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

public final class AmePlusCheckCallback extends ResultObserver<Boolean> {
	final ScanPayViewModel viewModel;

	AmePlusCheckCallback(ScanPayViewModel viewModel) {
		super();
		this.viewModel = viewModel;
	}

	public void onEmpty() {
		// An empty result is reported as ERROR rather than as a false SUCCESS.
		this.viewModel.getAmePlusState().setValue(Resource.factory.error(new Exception("Não foi possível realizar essa operação.")));
	}

	@Override
	public void onSuccess(Boolean result) {
		this.viewModel.getAmePlusState().setValue(Resource.factory.success(result));
	}

	@Override
	public void onFailure(Throwable error) {
		this.viewModel.getAmePlusState().setValue(Resource.factory.error(error));
	}
}
