/*
 * Turns the outcome of the balance request into a Resource<Long> on BalanceViewModel's balance
 * LiveData, replacing the loading state that loadBalance set. A success carries the available
 * amount of the response's total balance. A network failure gets its own networkError resource,
 * and any other failure carries the throwable.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * A {@link ResultObserver} that posts the available total balance to the given
 * {@link BalanceViewModel} instance.
 */
public final class BalanceCallback extends ResultObserver<BalanceResponse> {
    final BalanceViewModel viewModel;

    BalanceCallback(BalanceViewModel balanceViewModel) {
        super();
        this.viewModel = balanceViewModel;
    }

    @Override
    public void onNetworkFailure() {
        viewModel.getBalanceLiveData().setValue(Resource.factory.networkError());
    }

    @Override
    public void onSuccess(BalanceResponse result) {
        Resource.Factory factory = Resource.factory;
        Balance totalBalance;
        // Stays null when the response or its total balance is missing, so the screen still
        // receives a success, with null data.
        Long available = null;

        if(result != null) {
            totalBalance = result.getTotalBalance();
            if(totalBalance != null) {
                available = totalBalance.getAvailable();
            }
        }

        this.viewModel.getBalanceLiveData().setValue(factory.success(available));
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getBalanceLiveData().setValue(Resource.factory.error(e));
    }
}
