/*
 * Observer for a Boolean loading flag: it shows the transfer screen's loading container while the
 * value is true and hides it in every other case.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

 final class LoadingVisibilityObserver implements androidx.lifecycle.Observer<java.lang.Boolean> {
    final com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity;

    LoadingVisibilityObserver(com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(java.lang.Boolean it) {
        // areEqual treats a null value as not true, so null hides the loader and is never unboxed.
        if(Intrinsics.areEqual((Object)it, (Object)true)) {
            LinearLayout containerLoading = (LinearLayout)this.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull((Object)containerLoading, "containerLoading");
            // 0 is View.VISIBLE.
            containerLoading.setVisibility(0);
        } else {
            LinearLayout containerLoading = (LinearLayout)this.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull((Object)containerLoading, "containerLoading");
            // 8 is View.GONE, so the loading container gives up its layout space.
            containerLoading.setVisibility(8);
        }
    }

}
