/*
 * Turns feature-toggle callbacks into the state of the home fragment's coupon icon. onInvisible
 * hides the icon, onEnabled shows it and makes a tap open the coupon list, and onDisabled shows it
 * but sends the tap to a caller-supplied callback. Each handler finds the icon through the
 * fragment's view cache, and the not-null check throws if that lookup returns null, so these
 * handlers must run while the fragment's views exist.
 */
package com.norvavik.amedigital.ui.main.home;

import android.content.Context;
import android.widget.ImageView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.util.FeatureToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CouponsViewImpl implements FeatureToggle.FeatureToggleListener {
    final HomeFragment fragment;

    @Override // com.norvavik.amedigital.util.FeatureToggle.FeatureToggleListener
    public void onInvisible() {
        ImageView imageView = (ImageView) this.fragment.findCachedViewById(ResourceIds.ivCoupons);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivCoupons");
        // 8 is View.GONE, so the hidden icon also takes no layout space. The 0 used by the other
        // handlers is View.VISIBLE.
        imageView.setVisibility(8);
    }

    CouponsViewImpl(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // com.norvavik.amedigital.util.FeatureToggle.FeatureToggleListener
    public void onEnabled() {
        ImageView imageView = (ImageView) this.fragment.findCachedViewById(ResourceIds.ivCoupons);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivCoupons");
        // setOnClickListener replaces any earlier listener, so moving from disabled to enabled
        // drops the disabled-state callback.
        imageView.setVisibility(0);
        ((ImageView) this.fragment.findCachedViewById(ResourceIds.ivCoupons)).setOnClickListener(new CouponListClickListener(this));
    }

    @Override // com.norvavik.amedigital.util.FeatureToggle.FeatureToggleListener
    public void onDisabled(Function1<? super Context, Unit> function1) {
        // A null callback throws here, before the icon's visibility or listener is changed.
        Intrinsics.checkParameterIsNotNull(function1, "clickListener");
        ImageView imageView = (ImageView) this.fragment.findCachedViewById(ResourceIds.ivCoupons);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivCoupons");
        imageView.setVisibility(0);
        ((ImageView) this.fragment.findCachedViewById(ResourceIds.ivCoupons)).setOnClickListener(new CouponCallbackClickListener(this, function1));
    }
}
