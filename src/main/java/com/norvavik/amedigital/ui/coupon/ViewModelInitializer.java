/*
 * Supplies the value for the activity's lazy viewModel property by asking the view model system
 * for CouponListViewModel.
 */
package com.norvavik.amedigital.ui.coupon;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

// Creates the view model lazily through the activity's view model factory.
final class ViewModelInitializer extends kotlin.jvm.internal.Lambda<CouponListViewModel> implements kotlin.jvm.functions.Function0<CouponListViewModel> {
    final CouponListActivity activity;

    ViewModelInitializer(CouponListActivity couponListActivity) {
        super(0);
        this.activity = couponListActivity;
    }

    @Override
    public final CouponListViewModel invoke() {
        CouponListActivity couponListActivity = this.activity;
        // The provider is scoped to this activity: an existing instance is reused, and otherwise
        // the activity's view model factory builds one.
        return (CouponListViewModel) ViewModelProviders.of((BaseActivity) couponListActivity, couponListActivity.getViewModelFactory()).get(CouponListViewModel.class);
    }
}
