/*
 * Posts the result of the all-coupons use case to the view model's coupon LiveData, where
 * CouponsObserver picks it up. Success becomes SUCCESS with the list, a failure becomes ERROR, and
 * a network failure becomes NET_ERROR.
 */
package com.norvavik.amedigital.ui.coupon;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Coupon;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CouponListCallback extends ResultObserver<List<Coupon>> {
    final CouponListViewModel viewModel;

    CouponListCallback(CouponListViewModel couponListViewModel) {
        this.viewModel = couponListViewModel;
    }

    @Override
    public void onSuccess(List<Coupon> list) {
        handleCoupons(list);
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getCouponsLiveData().setValue(Resource.factory.error(th));
    }

    @Override
    public void onNetworkFailure() {
        this.viewModel.getCouponsLiveData().setValue(Resource.factory.networkError());
    }

    /**
     * The list is wrapped as received, with no filtering. A null or empty list still counts as
     * success, and showCoupons turns it into the empty state.
     */
    public void handleCoupons(List<Coupon> list) {
        this.viewModel.getCouponsLiveData().setValue(Resource.factory.success(list));
    }
}
