/*
 * Click listener for the online-stores close button; a tap runs the activity's normal back
 * handling.
 */
package com.norvavik.amedigital.ui.onlinestores;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final OnlineStoresActivity activity;

    CloseClickListener(OnlineStoresActivity onlineStoresActivity) {
        this.activity = onlineStoresActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
