/*
 * Holds the balance state as a LiveData of Resource<Long> and starts the balance use case on
 * request; BalanceCallback then writes the outcome back into that same LiveData.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

/**
 * A {@link ViewModel} that gives access to {@link GetBalanceUseCase}
 */
public final class BalanceViewModel extends ViewModel {
    private final GetBalanceUseCase getBalancesUseCase;
    private MutableLiveData<Resource<Long>> balanceLiveData;

    public BalanceViewModel(GetBalanceUseCase getBalancesUseCase) {
        super();
        this.getBalancesUseCase = getBalancesUseCase;
        this.balanceLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.getBalancesUseCase.dispose();
    }

    public final MutableLiveData<Resource<Long>> getBalanceLiveData() {
        return this.balanceLiveData;
    }

    public final void loadBalance() {
        // Loading is posted before the use case starts, so observers see loading until
        // BalanceCallback replaces it with a success or an error.
        this.balanceLiveData.setValue(Resource.factory.loading());
        UseCaseExecutor.execute(this.getBalancesUseCase, new BalanceCallback(this), null, 2, null);
    }
}
