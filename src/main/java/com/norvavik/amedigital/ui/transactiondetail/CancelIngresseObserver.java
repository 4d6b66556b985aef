package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.ui.utils.Resource;

import i.f.b.Intrinsics;

/**
 * Reports the Ingresse cancel outcome: success(true) when finished, error(e) on failure.
 * cancelIngresseRequest posts loading itself.
 */
public final class CancelIngresseObserver extends g.b.f.a_2 {
   final TransactionDetailViewModel viewModel;

   // Completion callback
   @Override
   public void d() {
      this.viewModel.getCancelIngresseLiveData().b(Resource.factory.success(true));
   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.b(e, "e");
      this.viewModel.getCancelIngresseLiveData().b(Resource.factory.error(e));
   }

   CancelIngresseObserver(TransactionDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
