/*
 * Receives the outcome of the balance use case and writes it into the view model's
 * available-balance LiveData as a Resource. A result becomes success with the available amount, a
 * network failure becomes a network-error value, and any other failure becomes an error carrying
 * the throwable. BalanceObserver reads these values to update the screen.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BalanceCallback extends ResultObserver<BalanceResponse> {
    final PaymentBalanceViewModel viewModel;

    BalanceCallback(PaymentBalanceViewModel paymentBalanceViewModel) {
        this.viewModel = paymentBalanceViewModel;
    }

    @Override
    public final void onSuccess(BalanceResponse balanceResponse) {
        MutableLiveData<Resource<Long>> availableBalance = this.viewModel.getAvailableBalance();
        Resource.Factory factory = Resource.factory;
        Balance totalBalance;
        Long l;
        // A null response or a missing total balance is still reported as success, with null data,
        // so observers must accept a null amount.
        if (balanceResponse != null && (totalBalance = balanceResponse.getTotalBalance()) != null) {
            l = totalBalance.getAvailable();
        } else {
            l = null;
        }
        availableBalance.setValue(factory.success(l));
    }

    @Override
    public final void onNetworkFailure() {
        this.viewModel.getAvailableBalance().setValue(Resource.factory.networkError());
    }

    @Override
    public final void onFailure(Throwable th) {
        this.viewModel.getAvailableBalance().setValue(Resource.factory.error(th));
    }
}
