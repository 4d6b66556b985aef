/*
 * Reacts to each promotionState value on ScanPayActivity. LOADING shows the loading panel, and
 * SUCCESS shows the cash-in result, with a null payload becoming a generic error. ERROR shows the
 * resource's message in the error alert. Any other status does nothing. It calls the activity's
 * static helpers because the display methods are private.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.response.PromotionalCashInResponse;
import com.norvavik.amedigital.ui.utils.Resource;

final class ScanPayStateObserver<T> implements Observer<Resource<PromotionalCashInResponse>> {
	final ScanPayActivity activity;

	@Override
	public final void onChanged(Resource<PromotionalCashInResponse> it) {
		Resource.Status status = it.getStatus();
		switch (status) {
			case LOADING:
				ScanPayActivity.showLoading(this.activity);
				break;
			case SUCCESS:
				ScanPayActivity.dispatchPromotion(this.activity, it.getData());
				break;
			case ERROR:
				ScanPayActivity.dispatchError(this.activity, it.getMessage());
				break;
			default:
				break;
		}
	}

	ScanPayStateObserver(ScanPayActivity activity) {
		this.activity = activity;
	}
}
