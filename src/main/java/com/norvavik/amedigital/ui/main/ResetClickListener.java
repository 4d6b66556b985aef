/*
 * Click handler that only dismisses the shared message alert, leaving the activity and its state
 * untouched.
 */
package com.norvavik.amedigital.ui.main;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final MainActivity activity;

    ResetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getMessageAlert().dismissDialog();
    }
}
