/*
 * Task that ShowMdrTooltipClickListener posts to hide the MDR tooltip again some time after
 * showing it.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

 final class HideMdrTooltipRunnable implements java.lang.Runnable {
    final com.norvavik.amedigital.ui.pay.transfer.ShowMdrTooltipClickListener owner;

     HideMdrTooltipRunnable(com.norvavik.amedigital.ui.pay.transfer.ShowMdrTooltipClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The task runs later, so the container is checked first. If it can't be found, nothing
        // happens, and the null check below cannot throw.
        if(this.owner.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.containerTooltipAboutMDR) != null) {
            View containerTooltipAboutMDR = this.owner.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.containerTooltipAboutMDR);
            Intrinsics.checkExpressionValueIsNotNull((Object)containerTooltipAboutMDR, "containerTooltipAboutMDR");
            containerTooltipAboutMDR.setVisibility(8);
        }
    }
}
