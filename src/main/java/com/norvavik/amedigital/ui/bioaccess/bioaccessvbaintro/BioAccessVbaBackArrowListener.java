/*
 * Click listener for the back-arrow image; it routes the tap into the intro activity's
 * onBackPressed, so the arrow and system back share one path.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccessvbaintro;

import android.view.View;

final class BioAccessVbaBackArrowListener implements View.OnClickListener {
    BioAccessVbaBackArrowListener(BioAccessVbaIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    final BioAccessVbaIntroActivity activity;
}
