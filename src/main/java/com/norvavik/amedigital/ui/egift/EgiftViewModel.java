/*
 * Loads the wallet balance and publishes it as a Resource<Long> on balanceLiveData. loadBalance
 * first posts LOADING, then runs GetBalanceUseCase with a BalanceSubscriber. The subscriber posts
 * SUCCESS with the available amount, or ERROR with the throwable. In this class the tax rule use
 * case is used only in onCleared, where it is disposed along with the balance one.
 */
package com.norvavik.amedigital.ui.egift;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.taxrule.GetCountyTaxRules;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Holds the balance shown in the gift card header. Built by EgiftFragmentFactory with the balance
 * and the county tax rule use cases; both are released when the screen is gone.
 */
public final class EgiftViewModel extends ViewModel {
    private final GetBalanceUseCase getBalancesUseCase;
    private final GetCountyTaxRules getTaxRulesUseCase;
    private final MutableLiveData<Resource<Long>> balanceLiveData = new MutableLiveData<>();

    public EgiftViewModel(GetBalanceUseCase getBalancesUseCase, GetCountyTaxRules getTaxRulesUseCase) {
        this.getBalancesUseCase = getBalancesUseCase;
        this.getTaxRulesUseCase = getTaxRulesUseCase;
    }

    @Override
    protected void onCleared() {
        // onCleared runs once, when the owning activity is finished for good and not on rotation,
        // so a request still running when the screen rotates is kept.
        super.onCleared();
        getBalancesUseCase.dispose();
        getTaxRulesUseCase.dispose();
    }

    public final MutableLiveData<Resource<Long>> getBalanceLiveData() {
        return balanceLiveData;
    }

    public final void loadBalance() {
        // setValue has to run on the main thread. LOADING is posted before the request starts, so
        // the header shows the loading text at once.
        balanceLiveData.setValue(Resource.factory.loading());
        UseCaseExecutor.execute$default(getBalancesUseCase, new BalanceSubscriber(this), null, 2, null);
    }

    /**
     * Publishes the available total balance; a missing one arrives as success with null data.
     */
    static final class BalanceSubscriber extends ResultObserver<BalanceResponse> {
        private final EgiftViewModel viewModel;

        BalanceSubscriber(EgiftViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onSuccess(BalanceResponse result) {
            // A null response and a response without a total balance both end as SUCCESS with null
            // data. Example: a response whose total is null posts success(null), which showBalance
            // ignores.
            Balance total = result != null ? result.getTotalBalance() : null;
            viewModel.getBalanceLiveData().setValue(Resource.factory.success(total != null ? total.getAvailable() : null));
        }

        @Override
        public void onFailure(Throwable error) {
            // The throwable is wrapped unchanged. As in onSuccess, setValue has to run on the main
            // thread.
            viewModel.getBalanceLiveData().setValue(Resource.factory.error(error));
        }
    }
}
