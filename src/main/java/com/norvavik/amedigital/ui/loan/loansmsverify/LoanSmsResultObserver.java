/*
 * Turns each resend-code Resource emitted by LoanSmsViewModel into a call on
 * LoanSmsVerifyActivity: it shows a spinner while loading, an error message on failure, and the
 * resend result on success.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class LoanSmsResultObserver<T> implements Observer<Resource<Boolean>> {
  final LoanSmsVerifyActivity activity;

  @Override
  public final void onChanged(Resource<Boolean> response) {
    Resource.Status status;
    // A null Resource leaves status null, so the switch below is skipped and the screen stays as
    // it is.
    if (response != null) {
      status = response.getStatus();
    } else {
      status = null;
    }

    if (status != null) {
      switch (status) {
      case ERROR:
        LoanSmsVerifyActivity.access$showError(this.activity, response.getMessage());
        break;
      case LOADING:
        LoanSmsVerifyActivity.access$showLoading(this.activity);
        break;
      // NET_ERROR is handled exactly like ERROR: both pass the Resource message, which may be
      // null, to the same error display.
      case NET_ERROR:
        LoanSmsVerifyActivity.access$showError(this.activity, response.getMessage());
        break;
      case SUCCESS:
        LoanSmsVerifyActivity.access$handleResendResult(this.activity, response.getData());
        break;
      default:
        break;
      }
    }

  }

  LoanSmsResultObserver(LoanSmsVerifyActivity activity) {
    this.activity = activity;
  }
}
