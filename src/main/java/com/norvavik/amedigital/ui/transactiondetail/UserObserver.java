/*
 * Receives the user fetched by TransactionDetailViewModel.loadCustomer and sets userLiveData to
 * success with the User or to error with the throwable. onLoading posts a loading state.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

public final class UserObserver extends ResultObserver<User> {
   final TransactionDetailViewModel viewModel;

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getUserLiveData().setValue(Resource.factory.error(error));
   }

   @Override
   public void onSuccess(User user) {
      this.viewModel.getUserLiveData().setValue(Resource.factory.success(user));
   }

   UserObserver(TransactionDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void onLoading() {
      this.viewModel.getUserLiveData().setValue(Resource.factory.loadingState());
   }
}
