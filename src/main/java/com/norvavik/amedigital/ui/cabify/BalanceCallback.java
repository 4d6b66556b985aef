/*
 * Receives the result of one balance request started by CabifyViewModel.loadBalances and writes it
 * into the view model's balancesLiveData, which BalanceObserver in CabifyActivity watches. Each
 * instance carries the flag passed to that load, so a success publishes the available amount from
 * either the total or the cash balance. Network failures become a networkError resource and other
 * failures an error resource carrying the throwable.
 */
package com.norvavik.amedigital.ui.cabify;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceCallback extends ResultObserver<BalanceResponse>
{
    final Boolean cashOnly;
    final CabifyViewModel viewModel;
    
    BalanceCallback(final CabifyViewModel viewModel, final Boolean cashOnly) {
        this.viewModel = viewModel;
        this.cashOnly = cashOnly;
    }
    
    @Override
    public void onNetworkFailure() {
        // LiveData.setValue throws when called off the main thread, so these callbacks must be
        // delivered on it.
        this.viewModel.getBalancesLiveData().setValue(Resource.factory.networkError());
    }
    
    // true selects the total balance, anything else the cash balance.
    @Override
    public void onSuccess(final BalanceResponse balanceResponse) {
        if (Intrinsics.areEqual(this.cashOnly, Boolean.valueOf(true))) {
            final MutableLiveData<Resource<Long>> balancesLiveData = this.viewModel.getBalancesLiveData();
            final Resource.Factory factory = Resource.factory;
            // A null response or a missing balance object leaves the amount null, which is still
            // published as a success carrying null data.
            Long available = null;
            if (balanceResponse != null) {
                final Balance totalBalance = balanceResponse.getTotalBalance();
                if (totalBalance != null) {
                    available = totalBalance.getAvailable();
                }
            }
            balancesLiveData.setValue(factory.success(available));
        }
        else {
            final MutableLiveData<Resource<Long>> balancesLiveData2 = this.viewModel.getBalancesLiveData();
            final Resource.Factory factory2 = Resource.factory;
            Long available2 = null;
            if (balanceResponse != null) {
                final Balance cashBalance = balanceResponse.getCashBalance();
                if (cashBalance != null) {
                    available2 = cashBalance.getAvailable();
                }
            }
            balancesLiveData2.setValue(factory2.success(available2));
        }
    }
    
    @Override
    public void onFailure(final Throwable t) {
        this.viewModel.getBalancesLiveData().setValue(Resource.factory.error(t));
    }
}
