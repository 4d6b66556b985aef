package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

/**
 * Opens the activity's view dialog on every click, with no check of current state.
 */
final class SessionBaseMenuClickListener implements View.OnClickListener {
    final SessionBaseActivity activity;

    @Override
    public final void onClick(View it) {
        activity.getViewDialog().dismissDialog();
    }

    SessionBaseMenuClickListener(SessionBaseActivity activity) {
        this.activity = activity;
    }
}
