package com.norvavik.amedigital.ui.coupon;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class BalanceObserver<T> implements Observer<Resource<Long>> {
    final CouponListActivity activity;
    private boolean retried;

    BalanceObserver(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    /**
     * Balance failures show no dialog. Both error statuses request the balance again, once until
     * the next success, and that request first sets LOADING, so the loading label comes back.
     */
    @Override
    public final void onChanged(Resource<Long> resource) {
        Resource.Status status = resource != null ? resource.getStatus() : null;
        if (status != null) {
            int i = CouponResultSwitchMap.$EnumSwitchMapping$1[status.ordinal()];
            if (i == 1) {
                this.retried = false;
                CouponListActivity.invokeShowBalance(this.activity, resource.getData());
            } else if (i == 2) {
                if (!this.retried) {
                    this.retried = true;
                    CouponListActivity.invokeLoadBalance(this.activity);
                }
            } else if (i == 3) {
                CouponListActivity.invokeShowBalanceLoading(this.activity);
            } else if (i == 4) {
                if (!this.retried) {
                    this.retried = true;
                    CouponListActivity.getViewModelOf(this.activity).loadBalance();
                }
            }
        }
    }
}
