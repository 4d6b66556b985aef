/*
 * Caches each new code text on the activity and forwards it to the current fragment if one is
 * shown. A fragment attached later can then read the cached text.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class CodeTextObserver implements Observer<String> {
    final PhysicalStorePaymentCodesActivity activity;

    CodeTextObserver(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void onChanged(String str) {
        this.activity.setBarCodeText(str);
        PaymentCodesView currentFragment = this.activity.getCurrentFragment();
        if (currentFragment != null) {
            String barCodeText = this.activity.getBarCodeText();
            // A null text with a fragment present throws a NullPointerException rather than being
            // shown.
            if (barCodeText == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            currentFragment.showCode(barCodeText);
        }
    }
}
