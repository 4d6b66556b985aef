/*
 * Declares the injector for MainActivity, built through the nested Builder factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  interface Builder extends AndroidInjector.Factory<MainActivity> { }
}
