/*
 * Click handler for the back icon that forwards each tap to the activity's own back handling; it
 * is attached in setupBackButton.
 */
package com.norvavik.amedigital.ui.helpie;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    private final HelpieActivity activity;

    BackClickListener(HelpieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
