/*
 * Opens the coupon list for selection from the pay screen. It passes the subtitle text, a
 * selectable flag and the activity's coupon purchase as extras.
 */
package com.norvavik.amedigital.ui.pay;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ui.coupon.CouponListActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class CouponClickListener implements View.OnClickListener {

    final PayFeatureListener feature;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.feature.activity, CouponListActivity.class);
        intent.putExtra("KEY_EXTRA_COUPON_SUBTITLE", this.feature.activity.getString(R.string.coupon_list_subtitle));
        intent.putExtra("KEY_EXTRA_COUPON_IS_SELECTABLE", true);
        intent.putExtra("KEY_EXTRA_COUPON_PURCHASE", PayActivity.getCouponPurchase(this.feature.activity));
        // The list is started for a result under the pay activity's coupon request code, so the
        // chosen coupon returns to that activity and is not read here.
        IntentLauncher.instance.startActivityForResult(this.feature.activity, intent, PayActivity.getCouponRequestCode(this.feature.activity));
    }

    CouponClickListener(PayFeatureListener payFeatureListener) {
        this.feature = payFeatureListener;

    }
}
