/*
 * Forwards the billet request's loading, success and failure callbacks into the view model's
 * transactionResult LiveData as Resource values. CashInBilletActivity's transactionObserver then
 * turns them into the overlay, the checkout screen or an error.
 */
package com.norvavik.amedigital.ui.cashinbillet;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TransactionResultObserver extends ResultObserver<Transaction> {
  final CashInBilletViewModel viewModel;

  TransactionResultObserver(CashInBilletViewModel cashInBilletViewModel) {
    this.viewModel = cashInBilletViewModel;
  }

  public void onLoading() {
    // LiveData.setValue must be called on the main thread, so these callbacks have to arrive
    // there.
    this.viewModel.getTransactionResult().setValue(Resource.Companion.loading());
  }

  @Override
  public void onSuccess(Transaction transaction) {
    this.viewModel.getTransactionResult().setValue(Resource.Companion.success(transaction));
  }

  @Override
  public void onFailure(Throwable th) {
    this.viewModel.getTransactionResult().setValue(Resource.Companion.error(th));
  }
}
