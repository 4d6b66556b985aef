/*
 * Receives the result of the balance lookup started by PayTransportCardViewModel.loadBalance and
 * writes it into that view model. On success, the available amount of either the total or the cash
 * balance goes into getBalance. getBalanceLoading is set to false on success and failure alike.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceCallback extends ResultObserver<BalanceResponse> {
   // $FF: synthetic field
   final PayTransportCardViewModel viewModel;
   // $FF: synthetic field
   final Boolean useTotalBalance;

   @Override
   public void onFailure(Throwable e) {
      // Posting 0 rather than null matters: BalanceObserver treats null as a cue to call
      // loadBalance again, so a failure shows a zero balance instead.
      this.viewModel.getBalance().setValue(Long.valueOf(0L));
      this.viewModel.getBalanceLoading().setValue(false);
   }

   @Override
   public void onSuccess(BalanceResponse balance) {
      // areEqual with true makes a null flag behave like false, so a null flag selects the cash
      // balance.
      if (Intrinsics.areEqual(this.useTotalBalance, true)) {
         MutableLiveData<Long> balanceLiveData = this.viewModel.getBalance();
         Long available = null;
         if (balance != null) {
            Balance totalBalance = balance.getTotalBalance();
            if (totalBalance != null) {
               available = totalBalance.getAvailable();
            }
         }

         // A missing response or balance object posts null here, which BalanceObserver answers
         // with a new load of the total balance.
         balanceLiveData.setValue(available);
      } else {
         MutableLiveData<Long> balanceLiveData = this.viewModel.getBalance();
         Long available = null;
         if (balance != null) {
            Balance cashBalance = balance.getCashBalance();
            if (cashBalance != null) {
               available = cashBalance.getAvailable();
            }
         }

         balanceLiveData.setValue(available);
      }

      this.viewModel.getBalanceLoading().setValue(false);
   }

   BalanceCallback(PayTransportCardViewModel viewModel, Boolean useTotalBalance) {
      this.viewModel = viewModel;
      this.useTotalBalance = useTotalBalance;
   }
}
