/*
 * Success callback for LoginViewModel.login. It stores the username and a logged-in flag in Hawk,
 * then publishes a successful ResponseStatus and clears loading; the Token itself is not used.
 */
package com.norvavik.amedigital.ui.login;

import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Token;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoginSuccessHandler extends Lambda implements Function1 {
  final LoginViewModel viewModel;

  final String username;

  @Override
  public Object invoke(Object p1) {
    this.handleLoginSuccess((Token)p1);
    return Unit.INSTANCE;
  }

  public final void handleLoginSuccess(Token userToken) {
    com.orhanobut.hawk.Hawk.put("KEY_USER_LOGIN", username);
    com.orhanobut.hawk.Hawk.put("KEY_HAS_LOGGED", true);
    // The Hawk writes come first because setValue notifies active observers at once, so a screen
    // reacting to success can already read the stored login.
    viewModel.getLoginResult().setValue(new ResponseStatus(true, ""));
    viewModel.getLoading().setValue(false);
  }

  LoginSuccessHandler(LoginViewModel viewModel, String username) {
    super(1);
    this.viewModel = viewModel;
    this.username = username;
  }
}
