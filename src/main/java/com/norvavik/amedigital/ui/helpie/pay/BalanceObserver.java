/*
 * Receives the balance query's outcome and writes it into the view model's balance LiveData as a
 * Resource of a Long. On both success and failure it then sets the balance-loading flag back to
 * false. The useTotalBalance flag, fixed at construction, picks whether the available amount comes
 * from the total balance or from the cash balance. A null response or a missing balance object
 * yields a success carrying null, not an error.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceObserver extends ResultObserver<BalanceResponse> {
    /**
     * Only an exact Boolean true selects the total balance; false and null both fall through to
     * the cash balance.
     */
    final Boolean useTotalBalance;
    final PayHelpieViewModel viewModel;

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getBalance().setValue(Resource.Factory.error(th));
        this.viewModel.getBalanceLoading().setValue(Boolean.valueOf(false));
    }

    BalanceObserver(PayHelpieViewModel payHelpieViewModel, Boolean bool) {
        super();
        this.viewModel = payHelpieViewModel;
        this.useTotalBalance = bool;
    }

    // Publishes either the total or the cash-only available balance
    @Override
    public void onSuccess(BalanceResponse balanceResponse) {
        // Stays null unless the chosen balance object exists, so a null response publishes
        // success(null).
        Long l = null;
        Balance balance;
        if (Intrinsics.areEqual(this.useTotalBalance, Boolean.valueOf(true))) {
            MutableLiveData<Resource<Long>> balance2 = this.viewModel.getBalance();
            Resource.Factory factory = Resource.Factory;
            if (!(balanceResponse == null || (balance = balanceResponse.getTotalBalance()) == null)) {
                l = balance.getAvailable();
            }
            balance2.setValue(factory.success(l));
        } else {
            MutableLiveData<Resource<Long>> balance3 = this.viewModel.getBalance();
            Resource.Factory factory2 = Resource.Factory;
            if (!(balanceResponse == null || (balance = balanceResponse.getCashBalance()) == null)) {
                l = balance.getAvailable();
            }
            balance3.setValue(factory2.success(l));
        }
        // Cleared on both branches, matching onFailure, so a reply of either kind ends the loading
        // state.
        this.viewModel.getBalanceLoading().setValue(Boolean.valueOf(false));
    }
}
