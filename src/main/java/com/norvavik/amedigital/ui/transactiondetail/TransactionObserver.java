/*
 * Receives the result of TransactionDetailViewModel.loadStatementDetail and publishes it on
 * transactionLiveData. The Transaction becomes success, a failure becomes error, and onLoading
 * posts a loading state. The stored success value is what downloadPdf reads.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TransactionObserver extends ResultObserver<Transaction> {
   final TransactionDetailViewModel viewModel;

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getTransactionLiveData().setValue(Resource.factory.error(error));
   }

   @Override
   public void onSuccess(Transaction transaction) {
      this.viewModel.getTransactionLiveData().setValue(Resource.factory.success(transaction));
   }

   TransactionObserver(TransactionDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void onLoading() {
      this.viewModel.getTransactionLiveData().setValue(Resource.factory.loadingState());
   }
}
