/*
 * Holds the coupon screen's two streams of Resource values: the available balance and the coupon
 * list. loadBalance and requestCoupons each post LOADING and then start a use case whose callback
 * class posts the final state to the matching LiveData. The activity observes both streams. The
 * three use cases come from the constructor, which CouponListViewModel_Factory calls.
 */
package com.norvavik.amedigital.ui.coupon;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.domain.usecase.coupon.GetCouponsByOrderUseCase;
import com.norvavik.amedigital.domain.usecase.coupon.GetCouponsUseCase;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.model.Coupon;
import com.norvavik.amedigital.model.CouponPurchaseRequest;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CouponListViewModel extends ViewModel {
    private final GetBalanceUseCase getBalancesUseCase;
    private final GetCouponsUseCase getCouponListUseCase;
    private final GetCouponsByOrderUseCase getOrderCouponListUseCase;
    private MutableLiveData<Resource<Long>> balanceLiveData;
    private MutableLiveData<Resource<List<Coupon>>> couponsLiveData;

    private final void loadAllCoupons() {
        // Runs the all-coupons use case with its default parameters; CouponListCallback posts the
        // outcome.
        UseCaseExecutor.execute$default(this.getCouponListUseCase, new CouponListCallback(this), null, 2, null);
    }

    public final MutableLiveData<Resource<Long>> getBalanceLiveData() {
        return this.balanceLiveData;
    }

    public final MutableLiveData<Resource<List<Coupon>>> getCouponsLiveData() {
        return this.couponsLiveData;
    }

    public CouponListViewModel(GetBalanceUseCase getBalanceUseCase, GetCouponsUseCase getCouponsUseCase, GetCouponsByOrderUseCase getCouponsByOrderUseCase) {
        this.getBalancesUseCase = getBalanceUseCase;
        this.getCouponListUseCase = getCouponsUseCase;
        this.getOrderCouponListUseCase = getCouponsByOrderUseCase;
        this.balanceLiveData = new MutableLiveData<>();
        this.couponsLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the balance use case when the screen's view model is discarded.
        this.getBalancesUseCase.dispose();
    }

    public final void loadBalance() {
        // LOADING is posted before the request starts, so observers show the loading label until
        // BalanceCallback replaces it with success or an error.
        this.balanceLiveData.setValue(Resource.factory.loading());
        UseCaseExecutor.execute$default(this.getBalancesUseCase, new BalanceCallback(this), null, 2, null);
    }

    public final void requestCoupons(CouponPurchaseRequest couponPurchaseRequest) {
        this.couponsLiveData.setValue(Resource.factory.loading());
        // A null request selects the all-coupons use case, while a non-null request selects
        // coupons for that order. Either way the coupon stream shows LOADING first.
        if (couponPurchaseRequest == null) {
            loadAllCoupons();
        } else {
            loadOrderCoupons(couponPurchaseRequest);
        }
    }

    private final void loadOrderCoupons(CouponPurchaseRequest couponPurchaseRequest) {
        // This use case receives the purchase request wrapped in Params. OrderCouponsCallback
        // reshapes the per-order responses into a plain coupon list.
        this.getOrderCouponListUseCase.execute(new OrderCouponsCallback(this), new GetCouponsByOrderUseCase.Params(couponPurchaseRequest));
    }
}
