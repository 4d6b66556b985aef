/*
 * Click listener for the close icon that routes a tap to the activity's back handling, so closing
 * behaves like back.
 */
package com.norvavik.amedigital.ui.bioaccess.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final BioAccessActivity activity;

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }

    CloseClickListener(BioAccessActivity activity) {
        this.activity = activity;
    }
}
