/*
 * Hides the tooltip container when tapped.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.View;

import com.norvavik.amedigital.ResourceIds;

final class HideTooltipClickListener implements View.OnClickListener {

    HideTooltipClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {
        View tooltip = this.activity._$_findCachedViewById(ResourceIds.containerTooltipAboutMDR);
        // 8 is View.GONE, so the tooltip also gives up its layout space instead of only turning
        // invisible.
        tooltip.setVisibility(8);
    }

}
