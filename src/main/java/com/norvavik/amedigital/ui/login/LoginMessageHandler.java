/*
 * Success callback for LoginViewModel.loadProfile that writes the String it receives straight into
 * the view model's errorMessage LiveData, unchanged, even when it is null.
 */
package com.norvavik.amedigital.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoginMessageHandler extends Lambda implements Function1 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke(Object p1) {
    this.handleMessage((String)p1);
    return Unit.INSTANCE;
  }

  public final void handleMessage(String it) {
    viewModel.getErrorMessage().setValue(it);
  }

  LoginMessageHandler(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
