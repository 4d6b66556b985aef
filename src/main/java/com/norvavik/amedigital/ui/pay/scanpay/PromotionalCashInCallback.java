/*
 * Receives the result of the cash-in request started by ScanPayViewModel.loadPromotion and posts
 * it on promotionState, SUCCESS with the response or ERROR with the throwable, replacing the
 * LOADING value set before the request.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.response.PromotionalCashInResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class PromotionalCashInCallback extends ResultObserver<PromotionalCashInResponse> {
	final ScanPayViewModel viewModel;

	PromotionalCashInCallback(ScanPayViewModel viewModel) {
		super();
		this.viewModel = viewModel;
	}

	@Override
	public void onFailure(Throwable error) {
		this.viewModel.getPromotionState().setValue(Resource.factory.error(error));
	}

	@Override
	public void onSuccess(PromotionalCashInResponse data) {
		this.viewModel.getPromotionState().setValue(Resource.factory.success(data));
	}
}
