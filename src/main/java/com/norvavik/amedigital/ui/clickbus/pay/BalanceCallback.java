/*
 * Receives the balance request result for PayClickBusViewModel. It publishes the selected
 * available amount, or the error, to the balance data, and afterwards always sets the balance
 * loading flag to false.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceCallback extends ResultObserver<BalanceResponse> {
    final PayClickBusViewModel viewModel;
    /**
     * Passed through from fetchBalance; it decides which balance of the response is published.
     */
    final Boolean cashOnly;

    @Override
    public void onSuccess(BalanceResponse response) {
        // Stays null when the response or the selected balance is missing, and then a success with
        // null data is published.
        Long available = null;
        // An explicit false selects the cash balance, otherwise the total balance is shown
        if (this.cashOnly != null && !Intrinsics.areEqual(this.cashOnly, true)) {
            if (response != null) {
                Balance cashBalance = response.getCashBalance();
                if (cashBalance != null) {
                    available = cashBalance.getAvailable();
                }
            }
            this.viewModel.getBalance().setValue(Resource.factory.success(available));
        } else {
            if (response != null) {
                Balance totalBalance = response.getTotalBalance();
                if (totalBalance != null) {
                    available = totalBalance.getAvailable();
                }
            }
            this.viewModel.getBalance().setValue(Resource.factory.success(available));
        }

        this.viewModel.getBalanceLoading().setValue(false);
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getBalance().setValue(Resource.factory.error(e));
        this.viewModel.getBalanceLoading().setValue(false);
    }

    BalanceCallback(PayClickBusViewModel viewModel, Boolean cashOnly) {
        this.viewModel = viewModel;
        this.cashOnly = cashOnly;
    }
}
