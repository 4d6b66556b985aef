/*
 * Handles the Completable result of TransactionDetailViewModel.cancelIngresseRequest and writes it
 * to cancelIngresseLiveData as a Resource. Completion becomes success(true); a failure becomes
 * error carrying the throwable.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class CancelIngresseObserver extends io.reactivex.observers.DisposableCompletableObserver {
   final TransactionDetailViewModel viewModel;

   // Completion callback
   @Override
   public void onComplete() {
      this.viewModel.getCancelIngresseLiveData().setValue(Resource.factory.success(true));
   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      this.viewModel.getCancelIngresseLiveData().setValue(Resource.factory.error(e));
   }

   CancelIngresseObserver(TransactionDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
