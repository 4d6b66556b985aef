package com.norvavik.amedigital.ui.login;

import androidx.lifecycle.Observer;

import i.f.b.Intrinsics;

/**
 * Watches loadingDone. A true value opens the sign-up form, and the flag is reset to false so a
 * redelivered value does not open it again.
 */
final class LoginResultObserver<T> implements Observer<Boolean> {
  final LoginActivity activity;

  @Override
  public final void a(Boolean loading) {
    if (Intrinsics.a(loading, Boolean.valueOf(true))) {
      LoginActivity.openSignUpFormFor(this.activity);
      LoginActivity.getViewModelFor(this.activity).getLoadingDone().b(false);
    }

  }

  LoginResultObserver(LoginActivity activity) {
    this.activity = activity;
  }
}
