/*
 * Declares a dagger.android injector that fills the injected members of a TransportPlacesFragment,
 * with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.transportcard.cities.TransportPlacesFragment;
import dagger.android.AndroidInjector;

public interface TransportCardThirdMembersInjector extends AndroidInjector<TransportPlacesFragment> {

  interface Factory extends AndroidInjector.Factory<TransportPlacesFragment> {}
}
