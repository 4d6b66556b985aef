/*
 * Handles the OK button of the coupon screen's error dialog by dismissing the dialog and then
 * leaving the screen through onBackPressed.
 */
package com.norvavik.amedigital.ui.coupon;

import android.view.View;

final class ErrorDialogClickListener implements android.view.View.OnClickListener {
    final CouponListActivity activity;

    ErrorDialogClickListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getViewDialog().dismissDialog();
        this.activity.onBackPressed();
    }
}
