/*
 * Success callback for LoginViewModel.loginWithBiometric that takes no argument; it clears the
 * loading flag set before renewSession, matching LoginLoadingErrorHandler on the failure path.
 */
package com.norvavik.amedigital.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginLoadingStopHandler extends Lambda implements Function0 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke() {
    this.hideLoading();
    return Unit.INSTANCE;
  }

  public final void hideLoading() {
    viewModel.getLoading().setValue(false);
  }

  LoginLoadingStopHandler(LoginViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
  }
}
