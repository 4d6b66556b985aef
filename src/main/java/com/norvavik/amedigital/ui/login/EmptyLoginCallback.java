/*
 * Callback whose completion, failure and connection-error handlers all do nothing;
 * setDeviceInForter uses it, so the registration outcome is ignored.
 */
package com.norvavik.amedigital.ui.login;

import com.norvavik.amedigital.domain.base.ErrorObserver;

public final class EmptyLoginCallback extends ErrorObserver {
  EmptyLoginCallback() {
  }

  @Override
  public void onCompletion() {
  }

  @Override
  public void onFailure(Throwable exception) {
  }

  @Override
  public void onConnectionError() {
  }
}
