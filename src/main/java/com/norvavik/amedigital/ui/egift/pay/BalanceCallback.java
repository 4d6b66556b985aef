/*
 * Completes the balance request that PayEgiftViewModel.loadBalance starts. The result is wrapped
 * in a Resource and written to the view model's balance LiveData, and balanceLoading is set back
 * to false on both success and failure. The totalBalance flag, fixed at construction, decides
 * which of the response's two balances is published.
 */
package com.norvavik.amedigital.ui.egift.pay;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceCallback extends ResultObserver<BalanceResponse> {
    /**
     * Nullable flag. Only Boolean.TRUE selects the total balance, so false and null both select
     * the cash balance.
     */
    final Boolean totalBalance;
    final PayEgiftViewModel viewModel;

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getBalance().setValue(Resource.factory.error(th));
        this.viewModel.getBalanceLoading().setValue(Boolean.valueOf(false));
    }

    @Override
    public void onSuccess(BalanceResponse balanceResponse) {
        if (Intrinsics.areEqual((Object) this.totalBalance, (Object) Boolean.valueOf(true))) {
            MutableLiveData balance = this.viewModel.getBalance();
            Resource.Factory factory = Resource.factory;
            Long l = null;
            // A null response or a missing balance object still posts success with null data.
            // BalanceObserver answers that with card-only payment.
            if (balanceResponse != null) {
                Balance totalBalance2 = balanceResponse.getTotalBalance();
                if (totalBalance2 != null) {
                    l = totalBalance2.getAvailable();
                }
            }
            balance.setValue(factory.success(l));
        } else {
            MutableLiveData balance2 = this.viewModel.getBalance();
            Resource.Factory factory2 = Resource.factory;
            Long l2 = null;
            if (balanceResponse != null) {
                Balance cashBalance = balanceResponse.getCashBalance();
                if (cashBalance != null) {
                    l2 = cashBalance.getAvailable();
                }
            }
            balance2.setValue(factory2.success(l2));
        }
        // The flag is cleared after the balance value is set, so observers of the flag run after
        // the data is in place.
        this.viewModel.getBalanceLoading().setValue(Boolean.valueOf(false));
    }

    BalanceCallback(PayEgiftViewModel payEgiftViewModel, Boolean bool) {
        this.viewModel = payEgiftViewModel;
        this.totalBalance = bool;
    }
}
