/*
 * Mirrors a loading flag onto the current code view of PhysicalStorePaymentCodesActivity. When no
 * fragment is current, the change is skipped.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the code view's loading state while the one-time password is fetched.
 */
final class LoadingObserver implements Observer<Boolean> {
    final PhysicalStorePaymentCodesActivity activity;

    LoadingObserver(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void onChanged(Boolean loading) {
        // The fragment is looked up on every change, so a fragment swapped in later gets the next
        // value.
        PaymentCodesView currentFragment = this.activity.getCurrentFragment();
        if (currentFragment != null) {
            // Only TRUE shows the loading state; false and null hide it.
            currentFragment.setLoading(Intrinsics.areEqual(loading, Boolean.TRUE));
        }
    }
}
