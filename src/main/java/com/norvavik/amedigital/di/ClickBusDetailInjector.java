package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.clickbus.passenger.PassengerDataFragment;
import dagger.android.AndroidInjector;

/**
 * Injects a PassengerDataFragment; Builder creates the injector for each fragment instance.
 */
public interface ClickBusDetailInjector extends AndroidInjector<PassengerDataFragment> {
    interface Builder extends AndroidInjector.Factory<PassengerDataFragment> {
    }
}
