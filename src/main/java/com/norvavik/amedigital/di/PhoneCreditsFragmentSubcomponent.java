/*
 * Declares the injector for PhoneCreditsFragment; its nested Builder is the factory that creates
 * one per fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.phonecredits.PhoneCreditsFragment;
import dagger.android.AndroidInjector;

public interface PhoneCreditsFragmentSubcomponent extends AndroidInjector<PhoneCreditsFragment> {
  interface Builder extends AndroidInjector.Factory<PhoneCreditsFragment> { }
}
