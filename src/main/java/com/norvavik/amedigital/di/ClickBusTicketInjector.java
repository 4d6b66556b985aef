/*
 * Injects a ClickBusSeatSelectionFragment's dependencies; the nested Builder produces one injector
 * for each fragment instance passed to it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.clickbus.seat.ClickBusSeatSelectionFragment;
import dagger.android.AndroidInjector;

public interface ClickBusTicketInjector extends AndroidInjector<ClickBusSeatSelectionFragment> {
    interface Builder extends AndroidInjector.Factory<ClickBusSeatSelectionFragment> {
    }
}
