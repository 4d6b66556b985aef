/*
 * Forwards a tap on the back arrow to the activity's onBackPressed, so the arrow behaves like the
 * system back key for the fragment that is showing.
 */
package com.norvavik.amedigital.ui.egift;

import android.view.View;

/**
 * The header's back arrow: back to the categories, or out of the screen from them.
 */
final class BackClickListener implements View.OnClickListener {
    final EgiftActivity activity;

    BackClickListener(EgiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
