/*
 * Declares a dagger.android injector that fills the injected members of a
 * TransportDataUserFragment, with a nested Factory per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.transportcard.cardinput.TransportDataUserFragment;
import dagger.android.AndroidInjector;

public interface TransportCardSecondMembersInjector extends AndroidInjector<TransportDataUserFragment> {

  interface Factory extends AndroidInjector.Factory<TransportDataUserFragment> {}
}
