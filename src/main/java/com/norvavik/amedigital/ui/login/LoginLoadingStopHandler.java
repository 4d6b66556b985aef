package com.norvavik.amedigital.ui.login;

import i.Unit;
import i.f.a.Function0;
import i.f.b.Lambda;

/**
 * Biometric login completion. It stops the spinner that loginWithBiometric() started.
 */
final class LoginLoadingStopHandler extends Lambda implements Function0 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke() {
    this.hideLoading();
    return Unit.a;
  }

  public final void hideLoading() {
    viewModel.getLoading().b(false);
  }

  LoginLoadingStopHandler(LoginViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
  }
}
