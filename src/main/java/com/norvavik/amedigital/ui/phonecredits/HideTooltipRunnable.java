/*
 * Runs after the delay that ShowTooltipClickListener sets and hides the phone tooltip. It reaches
 * the fragment through the listener that posted it.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.view.View;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class HideTooltipRunnable implements Runnable {
    final ShowTooltipClickListener showClickListener;

    public final void run() {
        // The fragment's view may already be gone when the delay runs out
        if (this.showClickListener.fragment.findCachedView(ResourceIds.containerTooltipAboutPhone) != null) {
            // The view is looked up a second time after the null test above, so the check below
            // cannot fail at this point.
            View tooltip = this.showClickListener.fragment.findCachedView(ResourceIds.containerTooltipAboutPhone);
            Intrinsics.checkNotNullExpressionValue(tooltip, "containerTooltipAboutPhone");
            tooltip.setVisibility(View.GONE);
        }
    }

    HideTooltipRunnable(ShowTooltipClickListener showTooltipClickListener) {
        this.showClickListener = showTooltipClickListener;
    }
}
