/*
 * One-argument function handed to AuthRepository for a failed update. It clears loading first,
 * then posts a failed ResponseStatus with the error's message. If the error itself is null, the
 * message is null.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UpdatePasswordErrorCallback extends Lambda implements Function1 {
   final AlterPasswordViewModel viewModel;

   public final void onUpdateError(Throwable error) {
      this.viewModel.getLoadingStatus().setValue(false);
      this.viewModel.getResponseStatus().setValue(new ResponseStatus(false, error != null ? error.getMessage() : null));
   }

   @Override
   public Object invoke(Object error) {
      this.onUpdateError((Throwable)error);
      return Unit.INSTANCE;
   }

   UpdatePasswordErrorCallback(AlterPasswordViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }
}
