/*
 * Takes the outcome of the registration use case and posts it to the view model's result LiveData,
 * as success with the token, error with the throwable, or a network error.
 */
package com.norvavik.amedigital.ui.signup.oauth.confirmation;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.utils.Resource;

public final class RegisterCallback extends ResultObserver<Token> {
   final RegisterViewModel viewModel;

   @Override
   public void onSuccess(Token token) {
      // setValue must run on the main thread, so the use case has to deliver its callbacks there.
      this.viewModel.getResult().setValue(Resource.ResourceFactory.success(token));
   }

   @Override
   public void onFailure(Throwable throwable) {
      this.viewModel.getResult().setValue(Resource.ResourceFactory.error(throwable));
   }

   @Override
   public void onNetworkFailure() {
      this.viewModel.getResult().setValue(Resource.ResourceFactory.netError());
   }

   RegisterCallback(RegisterViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }
}
