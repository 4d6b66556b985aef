/*
 * Sends a click on the posters screen's close icon to the superclass's back handling, through the
 * activity's static access$callSuperOnBackPressed bridge.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import android.view.View;

final class EventPostersBackClickListener implements View.OnClickListener {
    EventPostersBackClickListener(EventPostersActivity eventPostersActivity) {
        this.activity = eventPostersActivity;
    }

    @Override
    public final void onClick(View view) {
        EventPostersActivity.access$callSuperOnBackPressed(this.activity);
    }

    final EventPostersActivity activity;
}
