/*
 * Renders each coupon-list state on the activity: the list on success, the spinner while loading,
 * and an error dialog on either error status.
 */
package com.norvavik.amedigital.ui.coupon;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Coupon;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class CouponsObserver<T> implements Observer<Resource<List<Coupon>>> {
    final CouponListActivity activity;

    CouponsObserver(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    public final void handleState(Resource<List<Coupon>> resource) {
        // A null resource or null status is ignored, so the screen stays as it was.
        Resource.Status status = resource != null ? resource.getStatus() : null;
        if (status != null) {
            int i = CouponResultSwitchMap.$EnumSwitchMapping$0[status.ordinal()];
            if (i == 1) {
                CouponListActivity.invokeShowCoupons(this.activity, resource.getData());
            } else if (i == 2) {
                // NET_ERROR and ERROR both go to showError with the resource message. A missing
                // message falls back to the generic text.
                CouponListActivity.invokeShowError(this.activity, resource.getMessage());
            } else if (i == 3) {
                this.activity.showLoading();
            } else if (i == 4) {
                CouponListActivity.invokeShowError(this.activity, resource.getMessage());
            }
        }
    }

    @Override
    public void onChanged(Resource<List<Coupon>> resource) {
        handleState(resource);
    }
}
