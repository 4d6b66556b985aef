/*
 * Turns the user use case result into the view model's Boolean stream. Success posts the user's
 * isAmePlus flag, failure posts the error, and completion without a value posts an empty resource.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

public final class UserSubscriber extends ResultObserver<User> {
   final BankViewModel viewModel;

   public void onComplete() {
      this.viewModel.getBooleanLiveData().setValue(Resource.Companion.empty());
   }

   @Override
   public void onSuccess(User user) {
      // A null user gives a success with null data, not an error.
      this.viewModel.getBooleanLiveData().setValue(Resource.Companion.success(user != null ? user.isAmePlus() : null));
   }

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getBooleanLiveData().setValue(Resource.Companion.error(error));
   }

   UserSubscriber(BankViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
