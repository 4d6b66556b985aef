/*
 * Removes the applied coupon: it clears the coupon on the pay activity first, then redraws the
 * coupon view so the view shows the cleared state.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

import com.norvavik.amedigital.model.Coupon;

final class ClearCouponClickListener implements View.OnClickListener {

    final PayActivity activity;

    @Override
    public final void onClick(View view) {
        PayActivity.setCoupon(this.activity, (Coupon) null);
        PayActivity.updateCouponView(this.activity);
    }

    ClearCouponClickListener(PayActivity activity) {

        this.activity = activity;

    }
}
