/*
 * Shows the credit card loading container while the observed flag is true and hides it otherwise.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {
    final PayCabifyVoucherActivity activity;

    LoadingObserver(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean it) {
        // areEqual treats null as not true, so a null or false value hides the container.
        if (Intrinsics.areEqual(it, true)) {
            LinearLayout linearLayout = (LinearLayout) this.activity.findViewCached(R.id.containerLoadingCreditCard);
            linearLayout.setVisibility(0);
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) this.activity.findViewCached(R.id.containerLoadingCreditCard);
        // 8 is View.GONE, so the hidden container takes no layout space; the 0 above is
        // View.VISIBLE.
        linearLayout2.setVisibility(8);
    }
}
