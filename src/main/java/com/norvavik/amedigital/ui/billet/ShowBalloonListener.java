/*
 * A tap opens manual billet entry through the activity, passing the code the activity currently
 * reports as scanned.
 */
package com.norvavik.amedigital.ui.billet;

import android.view.View;

final class ShowBalloonListener implements View.OnClickListener {
    final ScanBilletActivity activity;

    @Override
    public final void onClick(View it) {
        activity.openManualBillet(activity.getScannedCode());
    }

    ShowBalloonListener(ScanBilletActivity activity) {
        this.activity = activity;
    }
}
