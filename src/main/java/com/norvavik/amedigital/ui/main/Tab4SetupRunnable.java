/*
 * Runnable that stores the tab4 layout as the activity's selected view and then passes the same
 * layout to handleTabClick, in that order, so the selection is recorded before the click handling
 * runs.
 */
package com.norvavik.amedigital.ui.main;

import android.widget.LinearLayout;

import com.norvavik.amedigital.ResourceIds;

final class Tab4SetupRunnable implements Runnable {
    final MainActivity activity;

    Tab4SetupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setSelectedView((LinearLayout) activity._$_findCachedViewById(ResourceIds.tab4));
        LinearLayout tab4 = (LinearLayout) activity._$_findCachedViewById(ResourceIds.tab4);
        activity.handleTabClick(tab4);
    }
}
