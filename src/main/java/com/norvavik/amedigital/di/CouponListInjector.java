/*
 * AndroidInjector for CouponListActivity; its nested Factory creates one bound to the activity
 * instance it receives.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.coupon.CouponListActivity;
import dagger.android.AndroidInjector;

public interface CouponListInjector extends AndroidInjector<CouponListActivity> {

    interface Factory extends AndroidInjector.Factory<CouponListActivity> {
    }

}
