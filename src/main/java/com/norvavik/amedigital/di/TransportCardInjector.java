/*
 * Injects a TransportProductsFragment's dependencies; the nested Builder creates one injector from
 * each fragment instance it receives.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.transportcard.products2.TransportProductsFragment;
import dagger.android.AndroidInjector;

public interface TransportCardInjector extends AndroidInjector<TransportProductsFragment> {
    interface Builder extends AndroidInjector.Factory<TransportProductsFragment> {
    }
}
