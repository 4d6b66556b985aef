package com.norvavik.amedigital.ui.main;

import android.widget.LinearLayout;

import com.norvavik.amedigital.ResourceIds;

/**
 * Marks tab4 as selected, then applies the bottom-bar selection to it.
 */
final class Tab4SetupRunnable implements Runnable {
    final MainActivity activity;

    Tab4SetupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The selected view must be stored before selectBottomView runs.
        MainActivity.setSelectedView(activity, (LinearLayout) activity.findCachedViewById(ResourceIds.tab4));
        LinearLayout tab4 = (LinearLayout) activity.findCachedViewById(ResourceIds.tab4);
        MainActivity.selectBottomView(activity, tab4);
    }
}
