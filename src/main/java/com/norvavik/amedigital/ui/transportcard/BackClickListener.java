/*
 * Click handler for the transport card header's arrow. Each tap goes to the activity's
 * onBackPressed, so the arrow and the system back key behave the same.
 */
package com.norvavik.amedigital.ui.transportcard;

import android.view.View;

/**
 * The header's back arrow: one step back, or out of the screen from the city list.
 */
final class BackClickListener implements View.OnClickListener {
    final TransportCardActivity activity;

    BackClickListener(TransportCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
