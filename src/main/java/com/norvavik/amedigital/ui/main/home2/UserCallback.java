/*
 * Turns the outcome of the user use case into Resource values on HomeViewModel's userState.
 * Success wraps the user, and both failure paths become error resources. A network failure is
 * reported as a generic Exception with a fixed message, so observers see it as an ordinary ERROR.
 */
package com.norvavik.amedigital.ui.main.home2;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

public final class UserCallback extends ResultObserver<User> {
   final HomeViewModel viewModel;

   @Override
   public void onNetworkFailure() {
      // No NET_ERROR status is produced here; network failures reach observers as ERROR.
      this.viewModel.getUserState().setValue(Resource.factory.error(new Exception("Não foi possível realizar essa operação")));
   }

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getUserState().setValue(Resource.factory.error(error));
   }

   @Override
   public void onSuccess(User user) {
      // setValue requires the main thread, so ResultObserver must deliver these callbacks there.
      this.viewModel.getUserState().setValue(Resource.factory.success(user));
   }

   UserCallback(HomeViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }
}
