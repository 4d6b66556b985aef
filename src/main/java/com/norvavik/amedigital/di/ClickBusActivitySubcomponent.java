/*
 * Dagger Android injector for ClickBusActivity, whose Builder creates an injector from each
 * activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.clickbus.ClickBusActivity;

import dagger.android.AndroidInjector;

public interface ClickBusActivitySubcomponent
    extends AndroidInjector<ClickBusActivity> {
  interface Builder
      extends AndroidInjector.Factory<ClickBusActivity> {
  }
}
