/*
 * Task that hides the loading container by setting it to View.GONE (8); as a Runnable it can be
 * posted to run later.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.widget.LinearLayout;

import com.norvavik.amedigital.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class HideLoadingRunnable implements Runnable {
    final PayBilletActivity activity;

    HideLoadingRunnable(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void run() {
        LinearLayout containerLoading = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoading);
        // Throws IllegalStateException if the container lookup returns null.
        Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
        containerLoading.setVisibility(8);
    }
}
