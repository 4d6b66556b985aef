/*
 * Click listener that passes any click on to the stored map activity's back handling, whatever
 * view was clicked.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    BackClickListener(StoresMapActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    final StoresMapActivity activity;
}
