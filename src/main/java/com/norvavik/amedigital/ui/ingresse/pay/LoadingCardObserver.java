/*
 * Shows the credit card loading container while the view model's cards loading flag is true and
 * hides it otherwise.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class LoadingCardObserver<T> implements Observer<Boolean> {
    final PayIngresseActivity activity;
    
    LoadingCardObserver(PayIngresseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(Boolean b) {
        // Only an explicit true sets VISIBLE (0). False or null sets GONE (8), so the container
        // takes no layout space.
        if (Intrinsics.areEqual(b, true)) {
            final LinearLayout linearLayout = (LinearLayout)activity.findCachedView(ResourceIds.containerLoadingCreditCard);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoadingCreditCard");
            linearLayout.setVisibility(0);
        }
        else {
            final LinearLayout linearLayout2 = (LinearLayout)activity.findCachedView(ResourceIds.containerLoadingCreditCard);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "containerLoadingCreditCard");
            linearLayout2.setVisibility(8);
        }
    }
}
