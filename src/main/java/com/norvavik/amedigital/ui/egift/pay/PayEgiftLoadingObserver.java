/*
 * Mirrors a LiveData boolean onto the visibility of the credit-card loading container. True shows
 * the container; false or null removes it from the layout.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class PayEgiftLoadingObserver<T> implements Observer<Boolean> {
    final PayEgiftActivity activity;

    @Override
    public final void onChanged(Boolean it) {
        // areEqual treats a null value like false, so a null emission hides the container instead
        // of throwing on unboxing.
        if (Intrinsics.areEqual(it, true)) {
            LinearLayout layout = (LinearLayout) this.activity.findCachedView(ResourceIds.containerLoadingCreditCard);
            Intrinsics.checkNotNullExpressionValue(layout, "containerLoadingCreditCard");
            layout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout layout = (LinearLayout) this.activity.findCachedView(ResourceIds.containerLoadingCreditCard);
            Intrinsics.checkNotNullExpressionValue(layout, "containerLoadingCreditCard");
            // GONE rather than INVISIBLE, so the hidden container takes up no space in the layout.
            layout.setVisibility(View.GONE);
        }
    }

    PayEgiftLoadingObserver(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
