/*
 * No-connection callback for LoginViewModel.login: it clears loading and publishes a failed
 * ResponseStatus with a fixed Portuguese message saying there is no internet connection.
 */
package com.norvavik.amedigital.ui.login;

import com.norvavik.amedigital.model.ResponseStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoInternetHandler extends Lambda implements Function0 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke() {
    this.onNoInternet();
    return Unit.INSTANCE;
  }

  public final void onNoInternet() {
    viewModel.getLoading().setValue(false);
    viewModel.getLoginResult().setValue(new ResponseStatus(false, "Sem conexão com a internet"));
  }

  NoInternetHandler(LoginViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
  }
}
