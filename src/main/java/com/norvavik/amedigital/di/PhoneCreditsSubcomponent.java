/*
 * Declares the Dagger Android injector for PhoneCreditsValuesFragment, with a Builder that creates
 * it from the fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.phonecredits.PhoneCreditsValuesFragment;

public interface PhoneCreditsSubcomponent extends dagger.android.AndroidInjector<PhoneCreditsValuesFragment> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<PhoneCreditsValuesFragment> {}
}
