/*
 * Observer that hides the balance text while the observed flag is true and shows it otherwise.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class BalanceVisibilityObserver implements Observer<Boolean> {
    final PayBilletActivity activity;

    BalanceVisibilityObserver(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onChanged(Boolean isLoading) {
        // areEqual does not treat null as equal to true, so a null value goes on to the visible
        // branch. Here 8 is View.GONE, which hides the text and also frees its layout space.
        if (Intrinsics.areEqual(isLoading, Boolean.valueOf(true))) {
            TextView tvBalance = (TextView) this.activity._$_findCachedViewById(ResourceIds.tvBalance);
            Intrinsics.checkExpressionValueIsNotNull(tvBalance, "tvBalance");
            tvBalance.setVisibility(8);
            return;
        }
        // Reached for false or null; 0 is View.VISIBLE.
        TextView tvBalance = (TextView) this.activity._$_findCachedViewById(ResourceIds.tvBalance);
        Intrinsics.checkExpressionValueIsNotNull(tvBalance, "tvBalance");
        tvBalance.setVisibility(0);
    }
}
