/*
 * Click listener for the back icon that forwards every click to the coupon screen's onBackPressed;
 * bindBackButton installs it.
 */
package com.norvavik.amedigital.ui.coupon;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {
    final CouponListActivity activity;

    BackClickListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
