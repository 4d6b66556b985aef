package com.norvavik.amedigital.ui.login;

import i.Unit;
import i.f.a.Function1;
import i.f.b.Intrinsics;
import i.f.b.Lambda;

/**
 * Forwards each username edit to onEmailChanged, which counts any non-empty text as valid.
 */
final class UsernameChangedHandler extends Lambda implements Function1 {
  final LoginActivity activity;

  @Override
  public Object invoke(Object p1) {
    this.onUsernameChanged((String)p1);
    return Unit.a;
  }

  public final void onUsernameChanged(String it) {
    Intrinsics.b(it, "it");
    LoginActivity.getViewModelFor(activity).onEmailChanged(it);
  }

  UsernameChangedHandler(LoginActivity activity) {
    super(1);
    this.activity = activity;
  }
}
