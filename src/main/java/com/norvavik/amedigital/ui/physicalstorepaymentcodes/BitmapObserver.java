/*
 * Caches each new QR code bitmap on the activity, and passes it on to be drawn when a fragment is
 * currently shown. With no fragment, the bitmap stays on the activity for later use.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class BitmapObserver implements Observer<Bitmap> {
    final PhysicalStorePaymentCodesActivity activity;

    BitmapObserver(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void onChanged(Bitmap bitmap) {
        this.activity.setQrCodeBitmap(bitmap);
        PaymentCodesView currentFragment = this.activity.getCurrentFragment();
        if (currentFragment != null) {
            Bitmap qrCodeBitmap = this.activity.getQrCodeBitmap();
            // Because the bitmap is read back from the activity, a null bitmap that reaches a
            // shown fragment ends in a NullPointerException.
            if (qrCodeBitmap == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            currentFragment.showQrCode(qrCodeBitmap);
        }
    }
}
