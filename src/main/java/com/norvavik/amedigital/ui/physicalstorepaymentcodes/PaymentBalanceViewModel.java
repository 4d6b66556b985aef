/*
 * Holds the available balance as LiveData of Resource and loads it through the balance use case,
 * with BalanceCallback writing the outcome back. loadBalance calls setValue, so it must run on the
 * main thread.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentBalanceViewModel extends ViewModel {
    private MutableLiveData<Resource<Long>> availableBalance;
    private final GetBalanceUseCase balancesUseCase;

    public final MutableLiveData<Resource<Long>> getAvailableBalance() {
        return this.availableBalance;
    }

    public PaymentBalanceViewModel(GetBalanceUseCase getBalanceUseCase) {
        Intrinsics.checkParameterIsNotNull(getBalanceUseCase, "getBalancesUseCase");
        this.balancesUseCase = getBalanceUseCase;
        this.availableBalance = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the use case once the view model's owner is gone for good.
        this.balancesUseCase.dispose();
    }

    public final void loadBalance() {
        // Loading is published first, so BalanceObserver shows the loading state before the
        // callback replaces it with a result or an error.
        this.availableBalance.setValue(Resource.factory.loading());
        UseCaseExecutor.execute$default(this.balancesUseCase, new BalanceCallback(this), null, 2, null);
    }
}
