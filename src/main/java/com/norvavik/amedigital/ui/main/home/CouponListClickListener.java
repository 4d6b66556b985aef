/*
 * Tap handler that opens the coupon list screen from the home fragment and passes the subtitle
 * text along as an intent extra.
 */
package com.norvavik.amedigital.ui.main.home;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ui.coupon.CouponListActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class CouponListClickListener implements View.OnClickListener {
    final CouponsViewImpl this$0;

    CouponListClickListener(CouponsViewImpl couponsViewImpl) {
        this.this$0 = couponsViewImpl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.this$0.fragment.requireActivity(), CouponListActivity.class);
        // The subtitle is read from resources at tap time and stored under the key
        // KEY_EXTRA_COUPON_SUBTITLE, which the receiving screen must read by that exact name.
        intent.putExtra("KEY_EXTRA_COUPON_SUBTITLE", this.this$0.fragment.getString(R.string.coupon_list_subtitle));
        // The launch goes through the shared IntentLauncher rather than the fragment's own
        // startActivity.
        IntentLauncher.instance.startActivity(this.this$0.fragment.requireActivity(), intent);
    }
}
