/*
 * Receives the result of the PDF download started by TransactionDetailViewModel.downloadPdf and
 * publishes it on downloadLiveData as a Resource. A failure becomes error with the throwable, a
 * DownloadResponse becomes success, and onLoading posts a loading state.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.DownloadResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class DownloadObserver extends ResultObserver<DownloadResponse> {
   final TransactionDetailViewModel viewModel;

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getDownloadLiveData().setValue(Resource.factory.error(error));
   }

   @Override
   public void onSuccess(DownloadResponse response) {
      this.viewModel.getDownloadLiveData().setValue(Resource.factory.success(response));
   }

   DownloadObserver(TransactionDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void onLoading() {
      this.viewModel.getDownloadLiveData().setValue(Resource.factory.loadingState());
   }
}
