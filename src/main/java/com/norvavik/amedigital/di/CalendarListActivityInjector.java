/*
 * Injects a CalendarListActivity's dependencies; the nested Builder produces one injector for each
 * activity instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.homemyaccount.calendar.CalendarListActivity;
import dagger.android.AndroidInjector;

public interface CalendarListActivityInjector extends AndroidInjector<CalendarListActivity> {
    interface Builder extends AndroidInjector.Factory<CalendarListActivity> {
    }
}
