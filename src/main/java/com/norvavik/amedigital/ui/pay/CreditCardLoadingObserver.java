/*
 * Shows the credit card loading container while the loading flag is true and hides it otherwise.
 */
package com.norvavik.amedigital.ui.pay;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class CreditCardLoadingObserver implements Observer<Boolean> {
    final PayActivity activity;

    @Override
    public final void onChanged(Boolean it) {
        // areEqual treats a null value like false, so a null emission hides the container; 0 is
        // View.VISIBLE.
        if (Intrinsics.areEqual(it, true)) {
            LinearLayout linearLayout = (LinearLayout) activity._$_findCachedViewById(ResourceIds.containerLoadingCreditCard);
            linearLayout.setVisibility(0);
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) activity._$_findCachedViewById(ResourceIds.containerLoadingCreditCard);
        // 8 is View.GONE, so the hidden container takes no layout space.
        linearLayout2.setVisibility(8);
    }

     CreditCardLoadingObserver(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
