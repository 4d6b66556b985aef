/*
 * One-argument Kotlin function used as the logout failure callback. It ignores the Throwable and
 * posts a failed ResponseStatus with a fixed user-facing message to the view model's logoutStatus.
 */
package com.norvavik.amedigital.ui.main.home2;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LogoutErrorAction extends Lambda implements Function1 {
   final HomeViewModel viewModel;

   @Override
   public Object invoke(Object error) {
      // Casts the argument to Throwable, so any other argument type throws ClassCastException.
      this.onLogoutError((Throwable)error);
      return Unit.INSTANCE;
   }

   public final void onLogoutError(Throwable t) {
      // setValue must run on the main thread, so this callback has to be invoked there.
      this.viewModel.getLogoutStatus().setValue(new ResponseStatus(false, "Não foi possível fazer logout!"));
   }

   LogoutErrorAction(HomeViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }
}
