/*
 * Builds CouponListViewModel for dependency injection from three providers, one per use case. get
 * asks each provider for a use case on every call and passes them to the constructor in the order
 * balance, all coupons, then coupons by order. create and the constructor only store the
 * providers, so nothing is resolved until get runs.
 */
package com.norvavik.amedigital.ui.coupon;

import com.norvavik.amedigital.domain.usecase.coupon.GetCouponsByOrderUseCase;
import com.norvavik.amedigital.domain.usecase.coupon.GetCouponsUseCase;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

public final class CouponListViewModel_Factory implements dagger.internal.Factory<CouponListViewModel> {
    private final javax.inject.Provider<GetBalanceUseCase> getBalancesUseCaseProvider;
    private final javax.inject.Provider<GetCouponsUseCase> getCouponListUseCaseProvider;
    private final javax.inject.Provider<GetCouponsByOrderUseCase> getOrderCouponListUseCaseProvider;

    @Override
    public CouponListViewModel get() {
        // Each call makes a new view model. Whether the use cases are shared depends on the scope
        // behind each provider.
        CouponListViewModel couponListViewModel = new CouponListViewModel((GetBalanceUseCase) this.getBalancesUseCaseProvider.get(), (GetCouponsUseCase) this.getCouponListUseCaseProvider.get(), (GetCouponsByOrderUseCase) this.getOrderCouponListUseCaseProvider.get());
        return couponListViewModel;
    }

    public static CouponListViewModel_Factory create(javax.inject.Provider<GetBalanceUseCase> provider, javax.inject.Provider<GetCouponsUseCase> provider2, javax.inject.Provider<GetCouponsByOrderUseCase> provider3) {
        // Static entry point that wraps the three providers without resolving any of them.
        return new CouponListViewModel_Factory(provider, provider2, provider3);
    }

    public CouponListViewModel_Factory(javax.inject.Provider<GetBalanceUseCase> provider, javax.inject.Provider<GetCouponsUseCase> provider2, javax.inject.Provider<GetCouponsByOrderUseCase> provider3) {
        this.getBalancesUseCaseProvider = provider;
        this.getCouponListUseCaseProvider = provider2;
        this.getOrderCouponListUseCaseProvider = provider3;
    }
}
