/*
 * Holds the two LiveData streams the Cabify screen observes and starts the use cases that fill
 * them. loadRules runs the city tax rule use case with a RuleCallback that publishes to
 * ruleLiveData. loadBalances first publishes a loading resource, then runs the balance use case
 * with a BalanceCallback carrying the caller's flag. Both use cases are disposed in onCleared,
 * when the owning screen is gone for good.
 */
package com.norvavik.amedigital.ui.cabify;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.taxrule.GetCityTaxRules;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

public final class CabifyViewModel extends ViewModel
{
    private final GetBalanceUseCase balancesUseCase;
    private MutableLiveData<Resource<Long>> balancesLiveData;
    private MutableLiveData<Resource<CustomTransactionRule>> ruleLiveData;
    private final GetCityTaxRules ruleUseCase;
    
    public CabifyViewModel(final GetBalanceUseCase balancesUseCase, final GetCityTaxRules ruleUseCase) {
        this.balancesLiveData = new MutableLiveData<Resource<Long>>();
        this.ruleLiveData = new MutableLiveData<Resource<CustomTransactionRule>>();
        this.ruleUseCase = ruleUseCase;
        this.balancesUseCase = balancesUseCase;
    }
    
    @Override
    protected void onCleared() {
        super.onCleared();
        this.balancesUseCase.dispose();
        this.ruleUseCase.dispose();
    }
    
    public final MutableLiveData<Resource<Long>> getBalancesLiveData() {
        return this.balancesLiveData;
    }
    
    public final void loadRules() {
        UseCaseExecutor.execute$default(this.ruleUseCase, new RuleCallback(this), null, 2, null);
    }
    
    public final MutableLiveData<Resource<CustomTransactionRule>> getRuleLiveData() {
        return this.ruleLiveData;
    }
    
    /**
     * Default-argument bridge: bit 0 of n set means the flag was omitted and becomes TRUE.
     * Example: n=1 with null gives TRUE, while n=0 with null passes null on; CabifyActivity passes
     * 0, so its own value is kept.
     */
    public static void loadBalances$default(final CabifyViewModel cabifyViewModel, Boolean true1, final int n, final Object o) {
        if ((n & 0x1) != 0x0) {
            true1 = Boolean.TRUE;
        }
        cabifyViewModel.loadBalances(true1);
    }
    
    public final void loadBalances(final Boolean b) {
        // Loading is published before the request, so BalanceObserver shows the loading text until
        // the callback overwrites it.
        this.balancesLiveData.setValue(Resource.factory.loading());
        UseCaseExecutor.execute$default(this.balancesUseCase, new BalanceCallback(this, b), null, 2, null);
    }
}
