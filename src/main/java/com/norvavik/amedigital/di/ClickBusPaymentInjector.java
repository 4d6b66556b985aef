/*
 * Injects a TripListFragment's dependencies; the nested Builder creates an injector bound to each
 * fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.clickbus.trips.TripListFragment;
import dagger.android.AndroidInjector;

public interface ClickBusPaymentInjector extends AndroidInjector<TripListFragment> {
    interface Builder extends AndroidInjector.Factory<TripListFragment> {
    }
}
