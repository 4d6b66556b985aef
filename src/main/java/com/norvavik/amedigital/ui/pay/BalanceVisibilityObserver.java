/*
 * Shows or hides a balance text from a loading flag. Exactly one of the two activity fields is
 * set, depending on which constructor was used, and onChanged routes on whether payActivity is
 * non-null.
 */
package com.norvavik.amedigital.ui.pay;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the balance text from a Boolean value: the recharge screen's tvBalance, or the pay
 * screen's tvBalanceValue (which also shows the balance as loading).
 */
final class BalanceVisibilityObserver implements Observer<Boolean> {

    /**
     * Set only by the recharge-screen constructor; null when the pay-screen constructor is used.
     */
    final PayMobileRechargeActivity activity;

    final PayActivity payActivity;

    @Override
    public final void onChanged(Boolean bool) {
        if (this.payActivity != null) {
            onPayBalanceLoadingChanged(bool);
            return;
        }
        // Only true hides the text (visibility 8, gone). False and null both make it visible (0)
        // again.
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

    private void onPayBalanceLoadingChanged(Boolean it) {
        // On the pay screen, a true value also calls PayActivity.onBalanceLoading after hiding
        // tvBalanceValue. False or null only shows the text again.
        if (Intrinsics.areEqual(it, true)) {
            TextView textView = (TextView) payActivity._$_findCachedViewById(ResourceIds.tvBalanceValue);
            textView.setVisibility(8);
            PayActivity.onBalanceLoading(payActivity);
            return;
        }
        TextView textView2 = (TextView) payActivity._$_findCachedViewById(ResourceIds.tvBalanceValue);
        textView2.setVisibility(0);
    }

    BalanceVisibilityObserver(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;
        this.payActivity = null;

    }

    BalanceVisibilityObserver(PayActivity $receiver) {
        this.activity = null;
        this.payActivity = $receiver;
    }
}
