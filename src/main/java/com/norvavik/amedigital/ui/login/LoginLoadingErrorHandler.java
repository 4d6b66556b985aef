/*
 * Error callback for LoginViewModel.loginWithBiometric that drops the Throwable and clears the
 * loading flag that method set, so the spinner also stops on failure.
 */
package com.norvavik.amedigital.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoginLoadingErrorHandler extends Lambda implements Function1 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke(Object p1) {
    this.hideLoadingOnError((Throwable)p1);
    return Unit.INSTANCE;
  }

  public final void hideLoadingOnError(Throwable it) {
    viewModel.getLoading().setValue(false);
  }

  LoginLoadingErrorHandler(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
