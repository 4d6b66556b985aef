package com.norvavik.amedigital.ui.pay;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the recharge balance text from a Boolean value.
 */
final class BalanceVisibilityObserver implements Observer<Boolean> {

    final PayMobileRechargeActivity activity;

    /**
     * TRUE hides the balance text (8, GONE), while false or null shows it (0, VISIBLE).
     */
    @Override
    public final void onChanged(Boolean bool) {
        if (Intrinsics.areEqual((Object) bool, (Object) true)) {
            TextView textView = (TextView) this.activity._$_findCachedViewById(ResourceIds.tvBalance);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvBalance");
            textView.setVisibility(8);
            return;
        }
        TextView textView2 = (TextView) this.activity._$_findCachedViewById(ResourceIds.tvBalance);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "tvBalance");
        textView2.setVisibility(0);
    }

    BalanceVisibilityObserver(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;

    }
}
