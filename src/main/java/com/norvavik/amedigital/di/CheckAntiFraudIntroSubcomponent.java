/*
 * Dagger Android injector for CheckAntiFraudIntroActivity, whose Builder creates one injector for
 * each activity instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.checkantifraudintro.CheckAntiFraudIntroActivity;

import dagger.android.AndroidInjector;

public interface CheckAntiFraudIntroSubcomponent
    extends AndroidInjector<CheckAntiFraudIntroActivity> {
  interface Builder
      extends AndroidInjector.Factory<CheckAntiFraudIntroActivity> {
  }
}
