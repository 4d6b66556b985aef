package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.ui.utils.Resource;

import i.f.b.Intrinsics;

/**
 * Reports the Clickbus cancel outcome: success(true) when finished, error(e) on failure.
 * cancelClickbusRequest posts loading itself.
 */
public final class CancelClickbusObserver extends g.b.f.a_2 {
   final TransactionDetailViewModel viewModel;

   // Completion callback
   @Override
   public void d() {
      this.viewModel.getCancelClickbusLiveData().b(Resource.factory.success(true));
   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.b(e, "e");
      this.viewModel.getCancelClickbusLiveData().b(Resource.factory.error(e));
   }

   CancelClickbusObserver(TransactionDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
