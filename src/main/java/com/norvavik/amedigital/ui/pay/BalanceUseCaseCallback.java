/*
 * Receives the balance use case result and writes it into the view model: the available amount
 * into the balance live data, and false into the balance-loading flag on both success and failure.
 */
package com.norvavik.amedigital.ui.pay;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;

public final class BalanceUseCaseCallback extends ResultObserver<BalanceResponse> {
    final PayMobileRechargeViewModel viewModel;

    @Override
    public void onSuccess(BalanceResponse t) {
        MutableLiveData<Long> walletBalance = this.viewModel.getBalance();
        // A null response or a null total balance both leave the balance live data null, not zero.
        Balance it = t != null ? t.getTotalBalance() : null;
        walletBalance.setValue(it != null ? it.getAvailable() : null);
        this.viewModel.getBalanceLoading().setValue(false);
    }

    @Override
    public void onFailure(Throwable exception) {
        // On failure the balance becomes 0, whereas a successful but empty response gives null.
        this.viewModel.getBalance().setValue(0L);
        this.viewModel.getBalanceLoading().setValue(false);
    }

    BalanceUseCaseCallback(PayMobileRechargeViewModel $receiver) {
        this.viewModel = $receiver;
    }
}
