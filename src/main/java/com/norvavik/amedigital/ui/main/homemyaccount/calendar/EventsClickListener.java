/*
 * Click listener for the calendar list's events container. It builds an explicit intent for
 * CalendarEventsActivity with the list activity as context and hands it to IntentLauncher to
 * start.
 */
package com.norvavik.amedigital.ui.main.homemyaccount.calendar;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.ingresse.calendar.eventstickets.CalendarEventsActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class EventsClickListener implements android.view.View.OnClickListener {
    final CalendarListActivity activity;

    @Override
    public final void onClick(View it) {
        IntentLauncher.INSTANCE.start(activity, new Intent(activity, CalendarEventsActivity.class));
    }

    EventsClickListener(CalendarListActivity activity) {
        this.activity = activity;
    }
}
