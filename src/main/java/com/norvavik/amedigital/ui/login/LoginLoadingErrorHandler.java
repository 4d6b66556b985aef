package com.norvavik.amedigital.ui.login;

import i.Unit;
import i.f.a.Function1;
import i.f.b.Lambda;

/**
 * Biometric login failure. It stops the spinner and drops the throwable.
 */
final class LoginLoadingErrorHandler extends Lambda implements Function1 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke(Object p1) {
    this.hideLoadingOnError((Throwable)p1);
    return Unit.a;
  }

  public final void hideLoadingOnError(Throwable it) {
    viewModel.getLoading().b(false);
  }

  LoginLoadingErrorHandler(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
