/*
 * LiveData observer that shows the credit-card loading container when the value is true and hides
 * it otherwise.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {
    final PayHelpieActivity activity;

    @Override
    public final void onChanged(Boolean bool) {
        // areEqual treats null as not true, so a null value hides the container instead of
        // throwing on unboxing.
        if (Intrinsics.areEqual(bool, (Object) true)) {
            LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerLoadingCreditCard);
            linearLayout.setVisibility(0);
            return;
        }

        LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerLoadingCreditCard);
        // 8 is View.GONE, which takes the container out of layout; the 0 above is View.VISIBLE.
        linearLayout.setVisibility(8);
    }

    LoadingObserver(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
