/*
 * A click listener that turns a tap on its view into a back press on the SecurityActivity it was
 * built with.
 */
package com.norvavik.amedigital.ui.security;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final SecurityActivity $activity;

    @Override
    public final void onClick(View view) {
        this.$activity.onBackPressed();
    }

    BackClickListener(SecurityActivity activity) {
        this.$activity = activity;
    }
}
