/*
 * Relays each barcode bitmap from the observed LiveData to PhysicalStorePaymentCodesActivity. The
 * bitmap is always stored, null included, and it is drawn only when a code view is current and the
 * bitmap is not null.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

/**
 * Keeps the barcode bitmap on the activity, so a detail screen opened later can show it, and hands
 * it to the code view on screen.
 */
final class BarcodeObserver implements Observer<Bitmap> {
    final PhysicalStorePaymentCodesActivity activity;

    BarcodeObserver(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void onChanged(Bitmap bitmap) {
        this.activity.setBarCodeBitmap(bitmap);
        // The fragment is looked up on every change. When none is attached, the bitmap is stored
        // but not drawn.
        PaymentCodesView currentFragment = this.activity.getCurrentFragment();
        // A null bitmap (the code could not be drawn) leaves the view as it is.
        if (currentFragment != null && bitmap != null) {
            currentFragment.showBarcode(bitmap);
        }
    }
}
