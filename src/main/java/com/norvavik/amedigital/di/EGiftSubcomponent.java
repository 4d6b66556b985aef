/*
 * Dagger Android injector for EgiftCategoriesFragment, whose Builder creates an injector from each
 * fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.egift.categories.EgiftCategoriesFragment;

import dagger.android.AndroidInjector;

public interface EGiftSubcomponent
    extends AndroidInjector<EgiftCategoriesFragment> {
  interface Builder
      extends AndroidInjector.Factory<EgiftCategoriesFragment> {
  }
}
