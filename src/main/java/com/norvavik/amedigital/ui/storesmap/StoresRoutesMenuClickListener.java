package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

/**
 * The error dialog's button: it closes the routes activity's view dialog.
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
