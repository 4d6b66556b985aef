/*
 * Error callback for LoginViewModel.checkSession: whatever Throwable arrives is ignored, and
 * dialogVisible is set to false.
 */
package com.norvavik.amedigital.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoginErrorHandler extends Lambda implements Function1 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke(Object p1) {
    // The argument is cast to Throwable, so a value of another type throws ClassCastException
    // here.
    this.handleError((Throwable)p1);
    return Unit.INSTANCE;
  }

  public final void handleError(Throwable it) {
    viewModel.getDialogVisible().setValue(false);
  }

  LoginErrorHandler(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
