/*
 * Declares the injector for SellMenuFragment; its nested Builder creates one per fragment
 * instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.sell.SellMenuFragment;
import dagger.android.AndroidInjector;

public interface MainSectionESubcomponent extends AndroidInjector<SellMenuFragment> {
  interface Builder extends AndroidInjector.Factory<SellMenuFragment> {
  }
}
