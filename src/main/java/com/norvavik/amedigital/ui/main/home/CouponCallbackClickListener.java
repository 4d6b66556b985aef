/*
 * Click listener that, on a tap, hands the home fragment's context to a callback given by
 * CouponsViewImpl.onDisabled, so the caller decides what the coupon icon does while that feature
 * is disabled.
 */
package com.norvavik.amedigital.ui.main.home;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class CouponCallbackClickListener implements View.OnClickListener {
    final Function1 $callback;
    final CouponsViewImpl this$0;

    CouponCallbackClickListener(CouponsViewImpl couponsViewImpl, Function1 function1) {
        this.this$0 = couponsViewImpl;
        this.$callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 function1 = this.$callback;
        // requireContext throws if the fragment is not attached, so the callback never receives a
        // null context.
        Context context = this.this$0.fragment.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        function1.invoke(context);
    }
}
