/*
 * Receives the balance fetch result and publishes it on the view model. On success it picks the
 * available amount of either the total or the cash balance, on failure it publishes the error, and
 * in both cases it then clears the loading flag.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceSubscriber extends ResultObserver<BalanceResponse> {
    /**
     * Chooses which balance is published; only Boolean true selects the total balance, while null
     * or false select the cash balance.
     */
    final Boolean totalBalanceFlag;
    final CabifyVoucherViewModel viewModel;

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(BalanceResponse balanceResponse) {
        // Stays null when the response or the chosen balance is missing, and a success holding
        // null is then published.
        Long available = null;
        if (Intrinsics.areEqual(this.totalBalanceFlag, true)) {
            if (balanceResponse != null) {
                Balance totalBalance = balanceResponse.getTotalBalance();
                if (totalBalance != null) {
                    available = totalBalance.getAvailable();
                }
            }
            this.viewModel.getBalance().setValue(Resource.Factory.success(available));
        } else {
            if (balanceResponse != null) {
                Balance cashBalance = balanceResponse.getCashBalance();
                if (cashBalance != null) {
                    available = cashBalance.getAvailable();
                }
            }
            this.viewModel.getBalance().setValue(Resource.Factory.success(available));
        }
        // Set after the balance value, so active observers of the balance have already been
        // notified when loading ends.
        this.viewModel.getBalanceLoading().setValue(false);
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable throwable) {
        this.viewModel.getBalance().setValue(Resource.Factory.error(throwable));
        this.viewModel.getBalanceLoading().setValue(false);
    }

    BalanceSubscriber(CabifyVoucherViewModel cabifyVoucherViewModel, Boolean isTotalBalance) {
        this.viewModel = cabifyVoucherViewModel;
        this.totalBalanceFlag = isTotalBalance;
    }
}
