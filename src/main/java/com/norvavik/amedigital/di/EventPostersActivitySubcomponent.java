/*
 * Declares the AndroidInjector for EventPostersActivity, with a nested Builder acting as the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.ingresse.posters.EventPostersActivity;
import dagger.android.AndroidInjector;

public interface EventPostersActivitySubcomponent extends AndroidInjector<EventPostersActivity> {
    interface Builder extends AndroidInjector.Factory<EventPostersActivity> {
    }
}
