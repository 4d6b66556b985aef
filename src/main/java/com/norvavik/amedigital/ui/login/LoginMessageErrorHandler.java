/*
 * Error callback for LoginViewModel.loadProfile: on any Throwable it sets errorMessage to null, so
 * observers receive null rather than the text from an earlier success.
 */
package com.norvavik.amedigital.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoginMessageErrorHandler extends Lambda implements Function1 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke(Object p1) {
    this.handleMessageError((Throwable)p1);
    return Unit.INSTANCE;
  }

  public final void handleMessageError(Throwable it) {
    viewModel.getErrorMessage().setValue((String) null);
  }

  LoginMessageErrorHandler(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
