/*
 * Timed counterpart of HideTooltipClickListener, posted by ShowTooltipClickListener, that sets the
 * tooltip container to GONE when it runs.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.View;

import com.norvavik.amedigital.ResourceIds;

final class HideTooltipRunnable implements Runnable {

    HideTooltipRunnable(ShowTooltipClickListener listener) {
        this.listener = listener;
    }

    final ShowTooltipClickListener listener;

    @Override
    public final void run() {
        // The lookup can return null by the time the delay ends, so it is checked before use.
        if (this.listener.activity._$_findCachedViewById(ResourceIds.containerTooltipAboutMDR) != null) {
            View tooltip = this.listener.activity._$_findCachedViewById(ResourceIds.containerTooltipAboutMDR);
            tooltip.setVisibility(8);
        }

    }

}
