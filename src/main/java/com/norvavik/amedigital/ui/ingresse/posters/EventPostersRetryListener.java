/*
 * Click handler that only dismisses the activity's current dialog; it starts no new load, so the
 * screen stays as it was.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import android.view.View;

final class EventPostersRetryListener implements View.OnClickListener {
    final EventPostersActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getViewDialog().dismissDialog();
    }

    EventPostersRetryListener(EventPostersActivity eventPostersActivity) {
        this.activity = eventPostersActivity;
    }
}
