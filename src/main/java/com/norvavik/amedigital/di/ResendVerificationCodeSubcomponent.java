/*
 * Dagger Android injector for ResendVerificationCodeActivity, whose Builder creates one injector
 * for each activity instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.resendverificationcode.ResendVerificationCodeActivity;

import dagger.android.AndroidInjector;

public interface ResendVerificationCodeSubcomponent
    extends AndroidInjector<ResendVerificationCodeActivity> {
  interface Builder
      extends AndroidInjector.Factory<ResendVerificationCodeActivity> {
  }
}
