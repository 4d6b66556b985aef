/*
 * Injects a ProductsFragment's dependencies; the nested Builder creates one injector from each
 * fragment instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.transportcard.products.ProductsFragment;
import dagger.android.AndroidInjector;

public interface TransportCardScreenInjector extends AndroidInjector<ProductsFragment> {
    interface Builder extends AndroidInjector.Factory<ProductsFragment> {
    }
}
