package com.norvavik.amedigital.ui.login;

import i.Unit;
import i.f.a.Function1;
import i.f.b.Lambda;

/**
 * Profile-load failure. It passes null to errorMessage, so observers must accept null there.
 */
final class LoginMessageErrorHandler extends Lambda implements Function1 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke(Object p1) {
    this.handleMessageError((Throwable)p1);
    return Unit.a;
  }

  public final void handleMessageError(Throwable it) {
    viewModel.getErrorMessage().b((String) null);
  }

  LoginMessageErrorHandler(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
