/*
 * Click handler that closes the screen: it dismisses the shared message alert first, then finishes
 * the activity.
 */
package com.norvavik.amedigital.ui.main;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final MainActivity activity;

    CloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getMessageAlert().dismissDialog();
        activity.finish();
    }
}
