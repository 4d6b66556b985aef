/*
 * Receives per-order coupon responses and posts a plain coupon list to the view model's coupon
 * LiveData. Before posting, each coupon is marked selectable and given its wrapper's benefits
 * application. Failures map to ERROR with the throwable and network failures to NET_ERROR, as in
 * CouponListCallback.
 */
package com.norvavik.amedigital.ui.coupon;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Coupon;
import com.norvavik.amedigital.model.CouponsByOrderResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class OrderCouponsCallback extends ResultObserver<List<? extends CouponsByOrderResponse>> {
    final CouponListViewModel viewModel;

    OrderCouponsCallback(CouponListViewModel couponListViewModel) {
        this.viewModel = couponListViewModel;
    }

    @Override
    public void onSuccess(List<? extends CouponsByOrderResponse> list) {
        handleOrderCoupons(list);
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
     * The first pass changes the coupon objects in place, so the same instances later posted carry
     * the selectable flag and benefits. Responses without a coupon are skipped.
     */
    public void handleOrderCoupons(List<? extends CouponsByOrderResponse> list) {
        if (list != null) {
            for (CouponsByOrderResponse couponsByOrderResponse : list) {
                Coupon coupon = couponsByOrderResponse.getCoupon();
                if (coupon != null) {
                    coupon.setSelectable(true);
                }
                Coupon coupon2 = couponsByOrderResponse.getCoupon();
                if (coupon2 != null) {
                    coupon2.setBenefitsApplication(couponsByOrderResponse.getBenefitsApplication());
                }
            }
        }
        MutableLiveData liveData = this.viewModel.getCouponsLiveData();
        Resource.Factory factory = Resource.factory;
        List list2 = null;
        // The second pass keeps only non-null coupons, in order. For example, three responses with
        // the middle coupon null yield a two-item list. A null input stays null and is still
        // posted as success, which showCoupons shows as the empty state.
        if (list != null) {
            Collection arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Coupon coupon3 = ((CouponsByOrderResponse) it.next()).getCoupon();
                if (coupon3 != null) {
                    arrayList.add(coupon3);
                }
            }
            list2 = kotlin.collections.CollectionsKt.toList(arrayList);
        }
        liveData.setValue(factory.success(list2));
    }
}
