/*
 * Click handler that routes a tap to the scan activity's back-press handling, so the button acts
 * like system back.
 */
package com.norvavik.amedigital.ui.billet;

import android.view.View;

final class BackPressListener implements View.OnClickListener {
    final ScanBilletActivity activity;

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }

    BackPressListener(ScanBilletActivity activity) {
        this.activity = activity;
    }
}
