/*
 * Routes a tap on the manual billet screen's back icon to ManualBilletActivity.onBackPressed, so
 * it acts like the system back button.
 */
package com.norvavik.amedigital.ui.billet;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ManualBilletActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    BackClickListener(ManualBilletActivity manualBilletActivity) {
        this.activity = manualBilletActivity;
    }
}
