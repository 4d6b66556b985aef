/*
 * Shows the tooltip container on click and schedules HideTooltipRunnable to hide it again after
 * five seconds.
 */
package com.norvavik.amedigital.ui.cashin;

import android.os.Handler;
import android.view.View;

import com.norvavik.amedigital.ResourceIds;

final class ShowTooltipClickListener implements View.OnClickListener {

    ShowTooltipClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {
        View tooltip = this.activity._$_findCachedViewById(ResourceIds.containerTooltipAboutMDR);
        tooltip.setVisibility(0);
        // Created on the click thread, so the hide runs on that thread's looper. Each click posts
        // another timer without cancelling earlier ones.
        Handler handler = new Handler();
        handler.postDelayed(new HideTooltipRunnable(this), 5000L);
    }

}
