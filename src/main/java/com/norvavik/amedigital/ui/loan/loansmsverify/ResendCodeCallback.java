/*
 * Receives the outcome of the use case started by LoanSmsViewModel.resendCode and writes it into
 * the ViewModel's code LiveData: success(true) on completion, an error Resource otherwise.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.ui.utils.Resource;

public final class ResendCodeCallback extends ErrorObserver {
  final LoanSmsViewModel viewModel;

  @Override
  public void onCompletion() {
    this.viewModel.getCodeLiveData().setValue(Resource.Companion.success(true));
  }

  @Override
  public void onConnectionError() {
    // A connection error carries no throwable, so a new Exception with no message is wrapped
    // instead.
    this.viewModel.getCodeLiveData().setValue(Resource.Companion.error(new Exception()));
  }

  @Override
  public void onFailure(Throwable exception) {
    this.viewModel.getCodeLiveData().setValue(Resource.Companion.error(exception));
  }

  ResendCodeCallback(LoanSmsViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
