/*
 * Click listener that dismisses the map activity's dialog and then finishes that activity, so the
 * dialog is closed before the screen goes away.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class CloseActivityClickListener implements View.OnClickListener {
    CloseActivityClickListener(StoresMapActivity sourceActivity) {
        activity = sourceActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.getViewDialog().dismissDialog();
        activity.finish();
    }


    final StoresMapActivity activity;

}
