/*
 * Shows the phone tooltip on tap and schedules HideTooltipRunnable to hide it after a delay. The
 * runnable reaches the view through this listener's fragment field.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.os.Handler;
import android.view.View;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class ShowTooltipClickListener implements View.OnClickListener {
    final PhoneCreditsFragment fragment;

    /**
     * new Handler() binds to the calling thread's looper, which is the main thread because clicks
     * arrive there, so the delayed hide also runs on that thread.
     */
    public final void onClick(View view) {
        View tooltip = this.fragment.findCachedView(ResourceIds.containerTooltipAboutPhone);
        Intrinsics.checkNotNullExpressionValue(tooltip, "containerTooltipAboutPhone");
        tooltip.setVisibility(View.VISIBLE);
        // Hide the tooltip again after five seconds
        new Handler().postDelayed(new HideTooltipRunnable(this), 5000);
    }

    ShowTooltipClickListener(PhoneCreditsFragment phoneCreditsFragment) {
        this.fragment = phoneCreditsFragment;
    }
}
