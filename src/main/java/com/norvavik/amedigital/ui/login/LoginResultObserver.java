/*
 * Watches a Boolean LiveData for LoginActivity. A value of true opens the sign-up form and resets
 * loadingDone to false, so a redelivered value does not open it twice; false or null does nothing.
 */
package com.norvavik.amedigital.ui.login;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class LoginResultObserver<T> implements Observer<Boolean> {
  final LoginActivity activity;

  @Override
  public final void onChanged(Boolean loading) {
    if (Intrinsics.areEqual(loading, Boolean.valueOf(true))) {
      LoginActivity.openSignUpFormFor(this.activity);
      LoginActivity.getViewModelFor(this.activity).getLoadingDone().setValue(false);
    }

  }

  LoginResultObserver(LoginActivity activity) {
    this.activity = activity;
  }
}
