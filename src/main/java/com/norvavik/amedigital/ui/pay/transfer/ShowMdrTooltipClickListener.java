/*
 * Click handler that shows the MDR tooltip and posts HideMdrTooltipRunnable to hide it again.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.os.Handler;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

 final class ShowMdrTooltipClickListener implements android.view.View.OnClickListener {
    final com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity;

     ShowMdrTooltipClickListener(com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        // Each tap posts its own hide task. With taps at 0 s and 3 s, the task from the first tap
        // hides the tooltip at 5 s, only 2 s after the second tap.
        View containerTooltipAboutMDR = this.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.containerTooltipAboutMDR);
        Intrinsics.checkExpressionValueIsNotNull((Object)containerTooltipAboutMDR, "containerTooltipAboutMDR");
        // 0 is View.VISIBLE.
        containerTooltipAboutMDR.setVisibility(0);
        // Hide the tooltip again after five seconds
        (new Handler()).postDelayed((java.lang.Runnable)(java.lang.Runnable)(new HideMdrTooltipRunnable(this)), (long)5000);
    }

}
