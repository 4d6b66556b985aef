package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

/**
 * Shows the routes activity's view dialog on every click, with no state check.
 */
final class StoresRoutesMenuClickListener implements View.OnClickListener {
    final StoresRoutesActivity activity;

    @Override
    public final void onClick(View it) {
        activity.getViewDialog().dismissDialog();
    }

    StoresRoutesMenuClickListener(StoresRoutesActivity activity) {
        this.activity = activity;
    }
}
