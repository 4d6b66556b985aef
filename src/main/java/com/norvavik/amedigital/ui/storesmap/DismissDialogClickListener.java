/*
 * Click listener that only dismisses the map activity's dialog; the activity stays open and the
 * clicked view is ignored.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    DismissDialogClickListener(StoresMapActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.getViewDialog().dismissDialog();
    }

    final StoresMapActivity activity;
}
