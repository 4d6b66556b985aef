/*
 * Contract the shown fragment implements to receive loading state, code text, barcode and QR
 * bitmaps, and the countdown.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.graphics.Bitmap;

public interface PaymentCodesView {
    void setLoading(boolean z);

    void showBarcode(Bitmap bitmap);

    void showCode(String str);

    void showCountdown(int i);

    void showQrCode(Bitmap bitmap);
}
