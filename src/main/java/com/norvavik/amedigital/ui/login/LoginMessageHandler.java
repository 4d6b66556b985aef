package com.norvavik.amedigital.ui.login;

import i.Unit;
import i.f.a.Function1;
import i.f.b.Lambda;

/**
 * Profile-load success. It forwards the received string to errorMessage unchanged.
 */
final class LoginMessageHandler extends Lambda implements Function1 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke(Object p1) {
    this.handleMessage((String)p1);
    return Unit.a;
  }

  public final void handleMessage(String it) {
    viewModel.getErrorMessage().b(it);
  }

  LoginMessageHandler(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
