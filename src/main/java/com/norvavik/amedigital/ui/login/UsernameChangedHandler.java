/*
 * Forwards each username text change from LoginActivity to LoginViewModel.onEmailChanged, so the
 * username field drives emailValid and the form-validity flag; a null text fails the not-null
 * check first.
 */
package com.norvavik.amedigital.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UsernameChangedHandler extends Lambda<Unit> implements Function1<String, Unit> {
  final LoginActivity activity;

  @Override
  public Unit invoke(String p1) {
    this.onUsernameChanged(p1);
    return Unit.INSTANCE;
  }

  public final void onUsernameChanged(String it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    LoginActivity.getViewModelFor(activity).onEmailChanged(it);
  }

  UsernameChangedHandler(LoginActivity activity) {
    super(1);
    this.activity = activity;
  }
}
