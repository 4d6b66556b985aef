package com.norvavik.amedigital.ui.login;

import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Token;
import i.Unit;
import i.f.a.Function1;
import i.f.b.Lambda;

/**
 * Login success handler. It hands KEY_USER_LOGIN the username and KEY_HAS_LOGGED true, then
 * reports success with an empty message and stops the spinner. The token is not used.
 */
final class LoginSuccessHandler extends Lambda implements Function1 {
  final LoginViewModel viewModel;

  final String username;

  @Override
  public Object invoke(Object p1) {
    this.handleLoginSuccess((Token)p1);
    return Unit.a;
  }

  public final void handleLoginSuccess(Token userToken) {
    d.i.a.g_2.b("KEY_USER_LOGIN", username);
    d.i.a.g_2.b("KEY_HAS_LOGGED", true);
    viewModel.getLoginResult().b(new ResponseStatus(true, ""));
    viewModel.getLoading().b(false);
  }

  LoginSuccessHandler(LoginViewModel viewModel, String username) {
    super(1);
    this.viewModel = viewModel;
    this.username = username;
  }
}
