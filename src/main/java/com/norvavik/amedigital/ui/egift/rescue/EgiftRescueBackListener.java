/*
 * Closes the rescue screen when its back image is tapped by finishing the activity given to the
 * constructor.
 */
package com.norvavik.amedigital.ui.egift.rescue;

import android.view.View;

final class EgiftRescueBackListener implements View.OnClickListener {
    final EgiftRescueActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    EgiftRescueBackListener(EgiftRescueActivity activity) {
        this.activity = activity;
    }
}
