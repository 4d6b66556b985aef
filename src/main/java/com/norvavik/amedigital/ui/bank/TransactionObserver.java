/*
 * Forwards a use case's outcome into BankCashInViewModel's transaction LiveData, wrapping a
 * Transaction as success and a Throwable as error. Either one replaces the loading value set by
 * cashIn.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TransactionObserver extends ResultObserver<Transaction> {
  TransactionObserver(final BankCashInViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onFailure(final Throwable e) {
    // setValue must be called on the main thread, so the ResultObserver callbacks have to arrive
    // there.
    viewModel.getTransactionLiveData().setValue(Resource.factory.error(e));
  }

  @Override
  public void onSuccess(final Transaction result) {
    viewModel.getTransactionLiveData().setValue(Resource.factory.success(result));
  }

  final BankCashInViewModel viewModel;
}
