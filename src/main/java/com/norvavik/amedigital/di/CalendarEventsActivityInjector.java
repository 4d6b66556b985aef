/*
 * Injects a CalendarEventsActivity's dependencies; the nested Builder creates an injector bound to
 * each activity instance passed in.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.ingresse.calendar.eventstickets.CalendarEventsActivity;
import dagger.android.AndroidInjector;

public interface CalendarEventsActivityInjector extends AndroidInjector<CalendarEventsActivity> {
    interface Builder extends AndroidInjector.Factory<CalendarEventsActivity> {
    }
}
