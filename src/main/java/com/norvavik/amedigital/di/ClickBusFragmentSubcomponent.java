/*
 * Dagger Android injector for EmptyTripsFragment, whose Builder creates an injector from each
 * fragment instance it receives.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.clickbus.trips.EmptyTripsFragment;

import dagger.android.AndroidInjector;

public interface ClickBusFragmentSubcomponent
    extends AndroidInjector<EmptyTripsFragment> {
  interface Builder
      extends AndroidInjector.Factory<EmptyTripsFragment> {
  }
}
