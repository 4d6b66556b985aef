package com.norvavik.amedigital.ui.coupon;

import com.norvavik.amedigital.model.Coupon;

import i.f.b.p;

// Function reference to the activity's coupon click handler, handed to the adapter.
final class CouponClickFunction extends i.f.b.i_2 implements i.f.a.b_2 {
    @Override
    public final i.i.e_2 i() {
        return p.a(CouponListActivity.class);
    }

    @Override
    public final String k() {
        return "onCouponClick(Lcom/norvavik/amedigital/model/Coupon;)V";
    }

    @Override
    public final String h() {
        return "onCouponClick";
    }

    CouponClickFunction(CouponListActivity couponListActivity) {
        super(1, couponListActivity);
    }

    /**
     * The adapter calls this with the tapped coupon. Returning it finishes this screen, so any tap
     * ends the list.
     */
    public final void onCouponSelected(Coupon coupon) {
        CouponListActivity.invokeReturnCouponResult((CouponListActivity) this.c, coupon);
    }

    @Override
    public Object a(Object obj) {
        onCouponSelected((Coupon) obj);
        return i.r.a;
    }
}
