/*
 * Holds the scan screen's two request states as LiveData and starts the use cases that fill them.
 * checkAmePlus runs the user check, whose callback posts to amePlusState. loadPromotion posts
 * LOADING, then runs the cash-in use case, whose callback posts SUCCESS or ERROR to
 * promotionState. Both use cases are disposed when the view model is cleared.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.promotion.PromotionalCashInUseCase;
import com.norvavik.amedigital.domain.user.CheckUserUseCase;
import com.norvavik.amedigital.model.response.PromotionalCashInResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class ScanPayViewModel extends ViewModel {

	private final CheckUserUseCase isAmePlusUseCase;
	private final PromotionalCashInUseCase userPromotionUseCase;
	private MutableLiveData<Resource<Boolean>> amePlusState;
	private MutableLiveData<Resource<PromotionalCashInResponse>> promotionState;

	public ScanPayViewModel(CheckUserUseCase isAmePlusUseCase, PromotionalCashInUseCase userPromotionUseCase) {
		super();
		this.isAmePlusUseCase = isAmePlusUseCase;
		this.userPromotionUseCase = userPromotionUseCase;
		// Both start empty, so observers receive nothing until a request posts a value.
		this.amePlusState = new MutableLiveData<>();
		this.promotionState = new MutableLiveData<>();
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Called once the owning screen is finished for good, so both use cases are released
		// together with the view model.
		this.isAmePlusUseCase.dispose();
		this.userPromotionUseCase.dispose();
	}

	public final MutableLiveData<Resource<Boolean>> getAmePlusState() {
		return this.amePlusState;
	}

	public final MutableLiveData<Resource<PromotionalCashInResponse>> getPromotionState() {
		return this.promotionState;
	}

	public final void checkAmePlus() {
		// The helper supplies the omitted params argument with its default; unlike loadPromotion,
		// no LOADING value is posted for this check.
		UseCaseExecutor.execute$default(this.isAmePlusUseCase, new AmePlusCheckCallback(this), null, 2, null);
	}

	public final void loadPromotion(String url) {
		// setValue must run on the main thread; LOADING is posted before the request so the
		// loading panel appears before any result.
		this.promotionState.setValue(Resource.factory.loading());
		PromotionalCashInCallback cashInCallback = new PromotionalCashInCallback(this);
		this.userPromotionUseCase.execute(cashInCallback, PromotionalCashInUseCase.Params.companion.create(url));
	}
}
