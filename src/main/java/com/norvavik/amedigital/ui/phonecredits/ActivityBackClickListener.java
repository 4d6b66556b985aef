/*
 * Click handler for the activity's back arrow: each tap calls the activity's onBackPressed, so it
 * acts like the system back key.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.view.View;

final class ActivityBackClickListener implements View.OnClickListener {
    final PhoneCreditsActivity activity;

    ActivityBackClickListener(PhoneCreditsActivity phoneCreditsActivity) {
        this.activity = phoneCreditsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
