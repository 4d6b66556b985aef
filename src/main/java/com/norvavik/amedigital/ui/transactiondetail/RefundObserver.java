/*
 * Receives the result of the refund started by TransactionDetailViewModel.refundSell and sets
 * refundLiveData to a success Resource holding the RefundResponse, or to an error Resource holding
 * the throwable.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.response.RefundResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class RefundObserver extends ResultObserver<RefundResponse> {
   final TransactionDetailViewModel viewModel;

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getRefundLiveData().setValue(Resource.factory.error(error));
   }

   @Override
   public void onSuccess(RefundResponse response) {
      this.viewModel.getRefundLiveData().setValue(Resource.factory.success(response));
   }

   RefundObserver(TransactionDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
