/*
 * Stores the balance lookup result for BilletPaymentViewModel. Success writes the cash balance's
 * available amount, or null when the response or cash balance is missing. Failure writes 0. Both
 * paths clear the balance loading flag after setting the value.
 */
package com.norvavik.amedigital.ui.pay.billet;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;

public final class BilletBalanceCallback extends ResultObserver<BalanceResponse> {
    final BilletPaymentViewModel viewModel;

    BilletBalanceCallback(BilletPaymentViewModel billetPaymentViewModel) {
        this.viewModel = billetPaymentViewModel;
    }

    @Override
    public void onSuccess(BalanceResponse balanceResponse) {
        Long l;
        MutableLiveData<Long> balance = this.viewModel.getBalance();
        Balance cashBalance;
        // Only the cash balance is read here; the total balance is never used on this screen.
        if (balanceResponse != null && (cashBalance = balanceResponse.getCashBalance()) != null) {
            l = cashBalance.getAvailable();
        } else {
            l = null;
        }
        balance.setValue(l);
        this.viewModel.getBalanceLoading().setValue(Boolean.valueOf(false));
    }

    @Override
    public void onFailure(Throwable th) {
        // Failure yields 0 rather than null, and a balance observer that treats null and
        // non-positive values alike handles both the same way.
        this.viewModel.getBalance().setValue(Long.valueOf(0L));
        this.viewModel.getBalanceLoading().setValue(Boolean.valueOf(false));
    }
}
