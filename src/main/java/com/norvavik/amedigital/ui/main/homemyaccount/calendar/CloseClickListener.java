/*
 * Click listener that closes the calendar list screen by running the activity's back handling, as
 * a back press would.
 */
package com.norvavik.amedigital.ui.main.homemyaccount.calendar;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {
    final CalendarListActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    CloseClickListener(CalendarListActivity activity) {
        this.activity = activity;
    }
}
