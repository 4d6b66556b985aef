/*
 * Shows the credit-card loading container while the observed value is true and removes it
 * otherwise.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class LoadingVisibilityObserver<T> implements Observer<Boolean> {
    final PayTransportCardActivity activity;

    @Override
    public final void onChanged(Boolean bool) {
        // areEqual tolerates null, so a null value hides the container just as false does.
        if (Intrinsics.areEqual(bool, Boolean.valueOf(true))) {
            LinearLayout linearLayout = (LinearLayout) activity.findCachedView(ResourceIds.containerLoadingCreditCard);
            // 0 is View.VISIBLE; the 8 below is View.GONE, which also frees the container's layout
            // space.
            linearLayout.setVisibility(0);
        } else {
            LinearLayout linearLayout2 = (LinearLayout) activity.findCachedView(ResourceIds.containerLoadingCreditCard);
            linearLayout2.setVisibility(8);
        }
    }

    LoadingVisibilityObserver(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
