package com.norvavik.amedigital.ui.phonecredits;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the balance stream shown at the top of the phone credit screens.
 */
public final class PhoneCreditsViewModel extends ViewModel {
    private MutableLiveData<Resource<Long>> balanceLiveData;
    private final GetBalanceUseCase getBalancesUseCase;

    public PhoneCreditsViewModel(GetBalanceUseCase getBalancesUseCase) {
        Intrinsics.checkParameterIsNotNull(getBalancesUseCase, "getBalancesUseCase");
        this.getBalancesUseCase = getBalancesUseCase;
        this.balanceLiveData = new MutableLiveData<>();
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        // Releases the balance use case when the owner is gone for good.
        this.getBalancesUseCase.dispose();
    }

    public final MutableLiveData<Resource<Long>> getBalanceLiveData() {
        return this.balanceLiveData;
    }

    public final void loadBalances() {
        // LOADING is posted before the request so the label shows progress at once.
        this.balanceLiveData.setValue(Resource.factory.loading());
        // Runs with the default params; only the callback is given.
        UseCaseExecutor.execute$default(this.getBalancesUseCase, new BalanceCallback(this), null, 2, null);
    }
}
