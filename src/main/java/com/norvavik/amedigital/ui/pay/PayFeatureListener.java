/*
 * Applies a feature toggle's state to the pay screen's coupon container. onEnabled shows it only
 * for payment transactions and wires it to open the coupon list. onInvisible hides it, and
 * onDisabled shows it but hands clicks to the function the toggle supplies.
 */
package com.norvavik.amedigital.ui.pay;

import android.content.Context;
import android.view.View;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionType;
import com.norvavik.amedigital.util.FeatureToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PayFeatureListener implements FeatureToggle.FeatureToggleListener {
    final PayActivity activity;

    @Override
    public void onEnabled() {
        // The container lookup may return null, in which case onEnabled changes nothing.
        if (this.activity.findCachedViewById(ResourceIds.couponContainer) != null) {
            int visibility;
            TransactionType type;
            Transaction transaction = this.activity.getTransaction();
            // Coupons are only offered for payment transactions
            if (!(transaction == null || (type = transaction.getType()) == null || !type.equals(TransactionType.PAYMENT))) {
                // Reached only when a transaction exists and its type equals PAYMENT. A null
                // transaction, a null type or any other type goes to the gone branch.
                visibility = 0;
                View view = this.activity.findCachedViewById(ResourceIds.couponContainer);
                Intrinsics.checkExpressionValueIsNotNull((Object) view, "couponContainer");
                view.setClickable(true);
                this.activity.findCachedViewById(ResourceIds.couponContainer).setOnClickListener(new CouponClickListener(this));
            } else {
                visibility = 8;
            }
            // Visibility is applied once after the branch: 0 for payments and 8 otherwise. The
            // click listener is set only in the payment case.
            this.activity.findCachedViewById(ResourceIds.couponContainer).setVisibility(visibility);
        }
    }

    @Override
    public void onInvisible() {
        View view = this.activity.findCachedViewById(ResourceIds.couponContainer);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "couponContainer");
        view.setVisibility(8);
    }

    @Override
    public void onDisabled(Function1<? super Context, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "clickListener");
        View view = this.activity.findCachedViewById(ResourceIds.couponContainer);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "couponContainer");
        view.setVisibility(0);
        // In the disabled state, a click runs the toggle's function with the clicked view's
        // context instead of opening the coupon list.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                function1.invoke(v.getContext());
            }
        });
    }

    PayFeatureListener(PayActivity payActivity) {
        this.activity = payActivity;
    }
}
