package com.norvavik.amedigital.ui.login;

import i.Unit;
import i.f.a.Function1;
import i.f.b.Intrinsics;
import i.f.b.Lambda;

/**
 * Forwards each password edit to onPasswordChanged, which counts any non-empty text as valid.
 */
final class PasswordChangedHandler extends Lambda implements Function1 {
  final LoginActivity activity;

  @Override
  public Object invoke(Object p1) {
    this.onPasswordChanged((String)p1);
    return Unit.a;
  }

  public final void onPasswordChanged(String it) {
    Intrinsics.b(it, "it");
    LoginActivity.getViewModelFor(activity).onPasswordChanged(it);
  }

  PasswordChangedHandler(LoginActivity activity) {
    super(1);
    this.activity = activity;
  }
}
