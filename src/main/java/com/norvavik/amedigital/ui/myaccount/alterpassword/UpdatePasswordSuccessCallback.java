/*
 * Zero-argument function AuthRepository calls after a successful update. It clears loading first,
 * then posts a success ResponseStatus with an empty message, which leads UpdateStatusObserver to
 * show the success dialog.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UpdatePasswordSuccessCallback extends Lambda implements Function0 {
   final AlterPasswordViewModel viewModel;

   public final void onUpdateSuccess() {
      this.viewModel.getLoadingStatus().setValue(false);
      this.viewModel.getResponseStatus().setValue(new ResponseStatus(true, ""));
   }

   @Override
   public Object invoke() {
      this.onUpdateSuccess();
      return Unit.INSTANCE;
   }

   UpdatePasswordSuccessCallback(AlterPasswordViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }
}
