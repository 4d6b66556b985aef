/*
 * Lets CouponAdapter call back into the activity as a one-argument Kotlin function. The receiver
 * passed to the constructor is the activity whose selection handler runs when a coupon is tapped.
 */
package com.norvavik.amedigital.ui.coupon;

import com.norvavik.amedigital.model.Coupon;

import kotlin.jvm.internal.Reflection;

// Function reference to the activity's coupon click handler, handed to the adapter.
final class CouponClickFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CouponListActivity.class);
    }

    @Override
    public final String getSignature() {
        // Name and signature only describe the referenced method for Kotlin reflection. The call
        // itself goes through invoke, which casts the argument to Coupon and returns the selection
        // to the caller via returnCouponResult.
        return "onCouponClick(Lcom/norvavik/amedigital/model/Coupon;)V";
    }

    @Override
    public final String getName() {
        return "onCouponClick";
    }

    CouponClickFunction(CouponListActivity couponListActivity) {
        super(1, couponListActivity);
    }

    public final void onCouponSelected(Coupon coupon) {
        CouponListActivity.invokeReturnCouponResult((CouponListActivity) this.receiver, coupon);
    }

    @Override
    public Object invoke(Object obj) {
        onCouponSelected((Coupon) obj);
        // Function1 must return a value, so Unit is returned after the coupon is handled.
        return kotlin.Unit.INSTANCE;
    }
}
