/*
 * Click handler for the connection-error alert that dismisses the activity's dialog and does
 * nothing else; no page is reloaded.
 */
package com.norvavik.amedigital.presentation.view.webview;

import android.view.View;

import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

final class RetryClickListener implements View.OnClickListener {
    final SessionBaseActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.getViewDialog().dismissDialog();
    }

    RetryClickListener(SessionBaseActivity activity) {
        this.activity = activity;
    }
}
