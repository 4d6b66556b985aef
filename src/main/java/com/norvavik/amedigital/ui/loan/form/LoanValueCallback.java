/*
 * Posts the available-loan-value use case's outcome to the view model's loan-value LiveData as a
 * success or error Resource; like every LiveData.setValue call, it must run on the main thread.
 */
package com.norvavik.amedigital.ui.loan.form;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.LoanAvailableValue;
import com.norvavik.amedigital.ui.utils.Resource;

public final class LoanValueCallback extends ResultObserver<LoanAvailableValue> {
   final LoanViewModel viewModel;

   LoanValueCallback(LoanViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getLoanValueResult().setValue(Resource.Companion.error(error));
   }

   @Override
   public void onSuccess(LoanAvailableValue value) {
      this.viewModel.getLoanValueResult().setValue(Resource.Companion.success(value));
   }
}
