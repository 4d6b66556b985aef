/*
 * Receives the result of the balance use case and publishes it into the view model's balance
 * LiveData, choosing between the total and the cash balance. Both outcomes end by clearing the
 * balanceLoading flag that loadBalance set.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceObserver extends ResultObserver<BalanceResponse> {
    final Boolean useTotalBalance;
    final PayIngresseViewModel viewModel;
    
    BalanceObserver(PayIngresseViewModel viewModel, Boolean useTotalBalance) {
        this.viewModel = viewModel;
        this.useTotalBalance = useTotalBalance;
    }
    
    @Override
    public void onSuccess(BalanceResponse response) {
        Long available = null;
        // Only an explicit true selects the total balance. False or null falls through to the cash
        // balance.
        if (Intrinsics.areEqual(this.useTotalBalance, true)) {
            // A null response or a missing balance section still publishes success, with null
            // data.
            if (response != null) {
                Balance totalBalance = response.getTotalBalance();
                if (totalBalance != null) {
                    available = totalBalance.getAvailable();
                }
            }
            viewModel.getBalance().setValue(Resource.factory.success(available));
        }
        else {
            if (response != null) {
                Balance cashBalance = response.getCashBalance();
                if (cashBalance != null) {
                    available = cashBalance.getAvailable();
                }
            }
            viewModel.getBalance().setValue(Resource.factory.success(available));
        }
        // Cleared after the value is set, so observers receive the new balance before the loading
        // flag turns off.
        viewModel.getBalanceLoading().setValue(Boolean.valueOf(false));
    }
    
    @Override
    public void onFailure(Throwable e) {
        // The throwable is wrapped as an error resource, which BalanceStateObserver turns into a
        // retry message.
        viewModel.getBalance().setValue(Resource.factory.error(e));
        viewModel.getBalanceLoading().setValue(Boolean.valueOf(false));
    }
}
