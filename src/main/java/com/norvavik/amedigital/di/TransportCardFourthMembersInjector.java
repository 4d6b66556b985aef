/*
 * Declares a dagger.android injector that fills the injected members of a QuantityFragment, with a
 * nested Factory per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.transportcard.quantity.QuantityFragment;
import dagger.android.AndroidInjector;

public interface TransportCardFourthMembersInjector extends AndroidInjector<QuantityFragment> {

  interface Factory extends AndroidInjector.Factory<QuantityFragment> {}
}
