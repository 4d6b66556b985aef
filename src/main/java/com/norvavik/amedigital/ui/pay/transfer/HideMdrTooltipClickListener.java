/*
 * Click handler that hides the MDR tooltip container on the transfer screen.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

 final class HideMdrTooltipClickListener implements android.view.View.OnClickListener {
    final com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity;

     HideMdrTooltipClickListener(com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        View containerTooltipAboutMDR = this.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.containerTooltipAboutMDR);
        Intrinsics.checkExpressionValueIsNotNull((Object)containerTooltipAboutMDR, "containerTooltipAboutMDR");
        // 8 is View.GONE. There is no null guard here, so a missing container makes the preceding
        // null check throw.
        containerTooltipAboutMDR.setVisibility(8);
    }

}
