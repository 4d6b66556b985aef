/*
 * Writes the cash-out use case outcome into the view model's transaction stream, either the
 * transaction as success or the received error as an error resource. This replaces the loading
 * state that cashOut posted first.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TransactionSubscriber extends ResultObserver<Transaction> {
   final BankViewModel viewModel;

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getTransactionLiveData().setValue(Resource.Companion.error(error));
   }

   @Override
   public void onSuccess(Transaction transaction) {
      this.viewModel.getTransactionLiveData().setValue(Resource.Companion.success(transaction));
   }

   TransactionSubscriber(BankViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
