/*
 * Runnable that stores the tab1 layout as the activity's selected view and then passes the same
 * layout to handleTabClick, in that order, so the selection is recorded before the click handling
 * runs.
 */
package com.norvavik.amedigital.ui.main;

import android.widget.LinearLayout;

import com.norvavik.amedigital.ResourceIds;

final class Tab1SetupRunnable implements Runnable {
    final MainActivity activity;

    Tab1SetupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setSelectedView((LinearLayout) activity._$_findCachedViewById(ResourceIds.tab1));
        LinearLayout tab1 = (LinearLayout) activity._$_findCachedViewById(ResourceIds.tab1);
        activity.handleTabClick(tab1);
    }
}
