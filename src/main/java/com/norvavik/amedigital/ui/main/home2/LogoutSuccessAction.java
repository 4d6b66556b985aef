/*
 * Zero-argument Kotlin function used as the logout success callback. It posts a successful
 * ResponseStatus with an empty message to logoutStatus and returns Unit, as Function0 requires.
 */
package com.norvavik.amedigital.ui.main.home2;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogoutSuccessAction extends Lambda implements Function0 {
   final HomeViewModel viewModel;

   @Override
   public Object invoke() {
      this.onLogoutSuccess();
      return Unit.INSTANCE;
   }

   public final void onLogoutSuccess() {
      // LiveData.setValue asserts the main thread, so the repository must call this action there.
      this.viewModel.getLogoutStatus().setValue(new ResponseStatus(true, ""));
   }

   LogoutSuccessAction(HomeViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }
}
