/*
 * Handles the Completable result of TransactionDetailViewModel.cancelHelpieRequest and writes it
 * to cancelHelpieLiveData as a Resource. Completion becomes success(true); a failure becomes error
 * carrying the throwable.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class CancelHelpieObserver extends io.reactivex.observers.DisposableCompletableObserver {
   final TransactionDetailViewModel viewModel;

   // Completion callback
   @Override
   public void onComplete() {
      this.viewModel.getCancelHelpieLiveData().setValue(Resource.factory.success(true));
   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      this.viewModel.getCancelHelpieLiveData().setValue(Resource.factory.error(e));
   }

   CancelHelpieObserver(TransactionDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
