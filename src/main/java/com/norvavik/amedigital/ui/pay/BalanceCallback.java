/*
 * Receives the balance lookup result for PayViewModel and writes it into the view model's
 * LiveData. On success it reads the available amount from either the total balance or the cash
 * balance, chosen by the flag given at construction. It then clears the QR code and balance
 * loading flags. On failure it sets the balance to 0, clears the same two flags and posts a failed
 * ResponseStatus with the mapped error message to the generate result.
 */
package com.norvavik.amedigital.ui.pay;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.util.ErrorMapper;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceCallback extends ResultObserver<BalanceResponse> {
    /**
     * Boxed flag: only a value equal to Boolean.TRUE selects the total balance, while null or
     * false selects the cash balance.
     */
    final Boolean useTotalBalance;
    final PayViewModel viewModel;

    BalanceCallback(PayViewModel payViewModel, Boolean bool) {
        this.viewModel = payViewModel;
        this.useTotalBalance = bool;
    }

    @Override
    public void onFailure(Throwable th) {
        // A failed lookup shows a balance of 0 instead of keeping the previous value.
        this.viewModel.getBalance().setValue(Long.valueOf(0L));
        this.viewModel.getQrCodeLoading().setValue(Boolean.valueOf(false));
        this.viewModel.getBalanceLoading().setValue(Boolean.valueOf(false));
        // ErrorMapper turns the throwable into an AmeException, whose localized message becomes
        // the text of the failed status.
        this.viewModel.getGenerateResult().setValue(new ResponseStatus(false, ErrorMapper.instance.toAmeException(th).getLocalizedMessage()));
    }

    @Override
    public void onSuccess(BalanceResponse balanceResponse) {
        // Stays null when the response or the chosen Balance is missing, so observers can receive
        // a null balance even on success.
        Long l = null;
        if (Intrinsics.areEqual(this.useTotalBalance, Boolean.valueOf(true))) {
            MutableLiveData<Long> balance = this.viewModel.getBalance();
            if (balanceResponse != null) {
                Balance totalBalance = balanceResponse.getTotalBalance();
                if (totalBalance != null) {
                    l = totalBalance.getAvailable();
                }
            }
            balance.setValue(l);
        } else {
            MutableLiveData<Long> balance2 = this.viewModel.getBalance();
            if (balanceResponse != null) {
                Balance cashBalance = balanceResponse.getCashBalance();
                if (cashBalance != null) {
                    l = cashBalance.getAvailable();
                }
            }
            balance2.setValue(l);
        }
        // The loading flags are cleared only after the balance is set, so an observer reacting to
        // the end of loading already sees the new value.
        this.viewModel.getQrCodeLoading().setValue(Boolean.valueOf(false));
        this.viewModel.getBalanceLoading().setValue(Boolean.valueOf(false));
    }
}
