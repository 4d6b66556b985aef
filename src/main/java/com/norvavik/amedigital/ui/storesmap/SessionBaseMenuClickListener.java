/*
 * A click listener tied to one SessionBaseActivity, which ignores the clicked view itself.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

/**
 * The no-connection dialog's button: it closes the activity's view dialog.
 */
final class SessionBaseMenuClickListener implements View.OnClickListener {
    final SessionBaseActivity activity;

    @Override
    public final void onClick(View it) {
        // The dialog is looked up at click time, so whichever dialog the activity holds then is
        // the one dismissed.
        activity.getViewDialog().dismissDialog();
    }

    SessionBaseMenuClickListener(SessionBaseActivity activity) {
        this.activity = activity;
    }
}
