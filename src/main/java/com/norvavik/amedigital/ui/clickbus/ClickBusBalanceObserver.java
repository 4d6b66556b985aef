/*
 * Result callback for the ClickBusViewModel balance request. It posts pending when the request
 * starts, then either a success or an error Resource, all to the same balance LiveData. The flag
 * given at construction fixes which balance is read. Every post uses setValue, which must run on
 * the main thread.
 */
package com.norvavik.amedigital.ui.clickbus;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts one available amount to balance, taken from either the cash or the total balance depending
 * on useCashBalance.
 */
public final class ClickBusBalanceObserver extends ResultObserver<BalanceResponse> {
    final ClickBusViewModel viewModel;
    /**
     * Boxed, so it has three states: null and true select the total balance, and false selects the
     * cash balance.
     */
    final Boolean useCashBalance;

    /**
     * Package-private, so only code in this package builds it with the view model and the flag.
     */
    ClickBusBalanceObserver(ClickBusViewModel clickBusViewModel, Boolean bool) {
        this.viewModel = clickBusViewModel;
        this.useCashBalance = bool;
    }

    @Override
    public void onStart() {
        // This follows the loading value that loadBalances already posted.
        this.viewModel.getBalance().setValue(Resource.FACTORY.pending());
    }

    @Override
    public void onSuccess(BalanceResponse balanceResponse) {
        MutableLiveData balance;
        Resource.Factory factory;
        Boolean bool = this.useCashBalance;
        Long available = null;
        // A null flag takes the total balance. The cash balance is used only for a non-null flag
        // that fails the check against true.
        if (bool != null && !Intrinsics.areEqual(bool, Boolean.valueOf(true))) {
            // Both branches write to the same LiveData and differ only in which balance they read.
            balance = this.viewModel.getBalance();
            factory = Resource.FACTORY;
            // A missing response or cash balance still posts success, with a null amount.
            if (balanceResponse != null) {
                Balance cashBalance = balanceResponse.getCashBalance();
                if (cashBalance != null) {
                    available = cashBalance.getAvailable();
                }
            }
            // Example: a cash available of 800 with the flag false gives success(800L).
            balance.setValue(factory.success(available));
        } else {
            balance = this.viewModel.getBalance();
            factory = Resource.FACTORY;
            // A missing response or total balance still posts success, with a null amount.
            // Example: a total available of 1500 gives success(1500L).
            if (balanceResponse != null) {
                Balance totalBalance = balanceResponse.getTotalBalance();
                if (totalBalance != null) {
                    available = totalBalance.getAvailable();
                }
            }
            balance.setValue(factory.success(available));
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // The throwable goes into the Resource unchanged and no amount is posted.
        this.viewModel.getBalance().setValue(Resource.FACTORY.error(th));
    }
}
