/*
 * On click, expands the stores list sheet when the activity can supply its list fragment, then
 * moves the map camera to the current location.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {

    ExpandClickListener(StoresMapActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public final void onClick(View view) {
        StoresListFragment storesListFragment = StoresMapActivity.getStoresListFragment(activity);
        // Without a fragment the sheet is left alone, but the camera still moves.
        if (storesListFragment != null) {
            storesListFragment.setSheetState(StoresListFragment.SheetState.EXPAND);
        }
        activity.moveCameraToCurrentLocation();
    }

    final StoresMapActivity activity;
}
