/*
 * Observer that shows the credit card loading container while the flag is true and removes it
 * otherwise, the reverse of the balance text handling.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class CardLoadingObserver implements Observer<Boolean> {
    final PayBilletActivity activity;

    CardLoadingObserver(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onChanged(Boolean isLoading) {
        // Only Boolean.TRUE shows the container, with 0 (View.VISIBLE); false and null both go to
        // the branch below.
        if (Intrinsics.areEqual(isLoading, Boolean.valueOf(true))) {
            LinearLayout containerLoadingCreditCard = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoadingCreditCard);
            Intrinsics.checkExpressionValueIsNotNull(containerLoadingCreditCard, "containerLoadingCreditCard");
            containerLoadingCreditCard.setVisibility(0);
            return;
        }
        // 8 is View.GONE, so the hidden container takes no layout space.
        LinearLayout containerLoadingCreditCard = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoadingCreditCard);
        Intrinsics.checkExpressionValueIsNotNull(containerLoadingCreditCard, "containerLoadingCreditCard");
        containerLoadingCreditCard.setVisibility(8);
    }
}
