/*
 * Declares the injector for LoginActivity, built through the nested Builder factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.login.LoginActivity;
import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
  interface Builder extends AndroidInjector.Factory<LoginActivity> { }
}
