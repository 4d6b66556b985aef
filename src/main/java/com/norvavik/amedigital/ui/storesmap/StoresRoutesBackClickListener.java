/*
 * Makes a click on the routes screen's back control act like the system Back button by calling the
 * activity's onBackPressed.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class StoresRoutesBackClickListener implements View.OnClickListener {
    final StoresRoutesActivity activity;

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }

    StoresRoutesBackClickListener(StoresRoutesActivity activity) {
        this.activity = activity;
    }
}
