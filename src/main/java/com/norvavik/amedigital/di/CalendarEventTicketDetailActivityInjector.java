/*
 * Injects a CalendarEventTicketDetailActivity's dependencies; the nested Builder, an
 * AndroidInjector.Factory, creates the injector from each activity instance it receives.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.ingresse.calendar.ticketdetail.CalendarEventTicketDetailActivity;
import dagger.android.AndroidInjector;

public interface CalendarEventTicketDetailActivityInjector extends AndroidInjector<CalendarEventTicketDetailActivity> {
    interface Builder extends AndroidInjector.Factory<CalendarEventTicketDetailActivity> {
    }
}
