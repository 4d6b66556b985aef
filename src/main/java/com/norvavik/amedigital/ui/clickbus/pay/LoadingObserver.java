/*
 * Observer of a Boolean loading flag. It shows the credit card loading container when the value is
 * true and hides it otherwise.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {
    final PayClickBusActivity activity;

    @Override
    public final void onChanged(Boolean b) {
        LinearLayout layout;
        // areEqual treats null like false, so a null value also hides the container. GONE also
        // gives up its layout space.
        if (Intrinsics.areEqual(b, true)) {
            layout = (LinearLayout)this.activity.findCachedView(ResourceIds.containerLoadingCreditCard);
            Intrinsics.checkExpressionValueIsNotNull(layout, "containerLoadingCreditCard");
            layout.setVisibility(View.VISIBLE);
        } else {
            layout = (LinearLayout)this.activity.findCachedView(ResourceIds.containerLoadingCreditCard);
            Intrinsics.checkExpressionValueIsNotNull(layout, "containerLoadingCreditCard");
            layout.setVisibility(View.GONE);
        }

    }

    LoadingObserver(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
