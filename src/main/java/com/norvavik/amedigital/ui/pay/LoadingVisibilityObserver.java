/*
 * Shows the card loading container on the recharge screen while the observed flag is true, and
 * hides it otherwise.
 */
package com.norvavik.amedigital.ui.pay;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class LoadingVisibilityObserver implements Observer<Boolean> {

    /**
     * The recharge activity whose cached view lookup finds the container; set once by the
     * constructor.
     */
    final PayMobileRechargeActivity activity;

    @Override
    public final void onChanged(Boolean bool) {
        // areEqual treats null as not true, so a null value hides the container just as false
        // does. Visibility 0 is VISIBLE and 8 is GONE.
        if (Intrinsics.areEqual((Object) bool, (Object) true)) {
            LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoadingCreditCard);
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "containerLoadingCreditCard");
            linearLayout.setVisibility(0);
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoadingCreditCard);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "containerLoadingCreditCard");
        linearLayout2.setVisibility(8);
    }

    LoadingVisibilityObserver(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;

    }
}
