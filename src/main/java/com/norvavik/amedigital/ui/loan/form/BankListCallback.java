/*
 * Handles the bank list, the first step of loading the bank account: a non-empty list starts the
 * account lookup, while a failure or an empty list ends the chain with an error on the
 * bank-account LiveData.
 */
package com.norvavik.amedigital.ui.loan.form;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class BankListCallback extends ResultObserver {
   final LoanViewModel viewModel;

   BankListCallback(LoanViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object result) {
      this.postBanks((List)result);
   }

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getBankAccountResult().setValue(Resource.Companion.error(error));
   }

   public void postBanks(List<Bank> banks) {
      if (banks != null && !banks.isEmpty()) {
         // Loading is posted again, so observers stay in the loading state while the account
         // request runs.
         this.viewModel.getBankAccountResult().setValue(Resource.Companion.loading());
         LoanViewModel.onBankListLoaded(this.viewModel, banks);
      } else {
         this.viewModel.getBankAccountResult().setValue(Resource.Companion.error(new Exception("")));
      }
   }
}
