package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.ui.utils.Resource;

import i.f.b.Intrinsics;

/**
 * Reports the Helpie cancel outcome: success(true) when finished, error(e) on failure.
 * cancelHelpieRequest posts loading itself.
 */
public final class CancelHelpieObserver extends g.b.f.a_2 {
   final TransactionDetailViewModel viewModel;

   // Completion callback
   @Override
   public void d() {
      this.viewModel.getCancelHelpieLiveData().b(Resource.factory.success(true));
   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.b(e, "e");
      this.viewModel.getCancelHelpieLiveData().b(Resource.factory.error(e));
   }

   CancelHelpieObserver(TransactionDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
