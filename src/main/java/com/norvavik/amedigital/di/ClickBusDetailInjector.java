package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.clickbus.passenger.ClickBusPassengerFragment;
import dagger.android.AndroidInjector;

/**
 * Injects a ClickBusPassengerFragment; Builder creates the injector for each fragment instance.
 */
public interface ClickBusDetailInjector extends AndroidInjector<ClickBusPassengerFragment> {
    interface Builder extends AndroidInjector.Factory<ClickBusPassengerFragment> {
    }
}
