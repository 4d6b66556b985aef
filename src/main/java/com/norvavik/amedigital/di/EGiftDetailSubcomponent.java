/*
 * Dagger Android injector for EgiftProductsFragment, whose Builder creates one injector for each
 * fragment instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.egift.products.EgiftProductsFragment;

import dagger.android.AndroidInjector;

public interface EGiftDetailSubcomponent
        extends AndroidInjector<EgiftProductsFragment> {
    interface Builder
            extends AndroidInjector.Factory<EgiftProductsFragment> {
    }
}
