package com.norvavik.amedigital.ui.coupon;

import com.norvavik.amedigital.domain.usecase.coupon.GetCouponsByOrderUseCase;
import com.norvavik.amedigital.domain.usecase.coupon.GetCouponsUseCase;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

/**
 * Builds a CouponListViewModel from three providers, each of which is asked again on every get().
 */
public final class CouponListViewModel_Factory implements f.b.d_2<CouponListViewModel> {
    private final h.a.a_2<GetBalanceUseCase> getBalancesUseCaseProvider;
    private final h.a.a_2<GetCouponsUseCase> getCouponListUseCaseProvider;
    private final h.a.a_2<GetCouponsByOrderUseCase> getOrderCouponListUseCaseProvider;

    @Override
    public CouponListViewModel get() {
        // Arguments follow the constructor order: balance, all coupons, coupons by order. The
        // three use case types differ, so a swapped pair fails to compile.
        CouponListViewModel couponListViewModel = new CouponListViewModel((GetBalanceUseCase) this.getBalancesUseCaseProvider.get(), (GetCouponsUseCase) this.getCouponListUseCaseProvider.get(), (GetCouponsByOrderUseCase) this.getOrderCouponListUseCaseProvider.get());
        return couponListViewModel;
    }

    public static CouponListViewModel_Factory create(h.a.a_2<GetBalanceUseCase> provider, h.a.a_2<GetCouponsUseCase> provider2, h.a.a_2<GetCouponsByOrderUseCase> provider3) {
        return new CouponListViewModel_Factory(provider, provider2, provider3);
    }

    public CouponListViewModel_Factory(h.a.a_2<GetBalanceUseCase> provider, h.a.a_2<GetCouponsUseCase> provider2, h.a.a_2<GetCouponsByOrderUseCase> provider3) {
        this.getBalancesUseCaseProvider = provider;
        this.getCouponListUseCaseProvider = provider2;
        this.getOrderCouponListUseCaseProvider = provider3;
    }
}
