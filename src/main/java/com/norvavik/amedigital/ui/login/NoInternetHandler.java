package com.norvavik.amedigital.ui.login;

import com.norvavik.amedigital.model.ResponseStatus;
import i.Unit;
import i.f.a.Function0;
import i.f.b.Lambda;

/**
 * Connectivity failure during login. It stops the spinner and reports failure with the fixed
 * no-connection message.
 */
final class NoInternetHandler extends Lambda implements Function0 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke() {
    this.onNoInternet();
    return Unit.a;
  }

  public final void onNoInternet() {
    viewModel.getLoading().b(false);
    viewModel.getLoginResult().b(new ResponseStatus(false, "Sem conexão com a internet"));
  }

  NoInternetHandler(LoginViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
  }
}
