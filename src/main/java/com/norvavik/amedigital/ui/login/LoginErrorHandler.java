package com.norvavik.amedigital.ui.login;

import i.Unit;
import i.f.a.Function1;
import i.f.b.Lambda;

/**
 * Failure branch of checkSession(). It passes false to the dialog flag and ignores the throwable.
 */
final class LoginErrorHandler extends Lambda implements Function1 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke(Object p1) {
    this.handleError((Throwable)p1);
    return Unit.a;
  }

  public final void handleError(Throwable it) {
    viewModel.getDialogVisible().b(false);
  }

  LoginErrorHandler(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
