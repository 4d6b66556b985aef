/*
 * Forwards each password text change from LoginActivity to LoginViewModel.onPasswordChanged, which
 * recomputes password and form validity; a null text fails the not-null check before it reaches
 * the view model.
 */
package com.norvavik.amedigital.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PasswordChangedHandler extends Lambda<Unit> implements Function1<String, Unit> {
  final LoginActivity activity;

  @Override
  public Unit invoke(String p1) {
    this.onPasswordChanged(p1);
    return Unit.INSTANCE;
  }

  public final void onPasswordChanged(String it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    LoginActivity.getViewModelFor(activity).onPasswordChanged(it);
  }

  PasswordChangedHandler(LoginActivity activity) {
    super(1);
    this.activity = activity;
  }
}
