/*
 * Click handler for the back control on the posters screen: any click simply calls finish on the
 * EventPostersActivity it was built with.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import android.view.View;

final class EventPostersBackListener implements View.OnClickListener {
    final EventPostersActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }

    EventPostersBackListener(EventPostersActivity eventPostersActivity) {
        this.activity = eventPostersActivity;
    }
}
