/*
 * Click handler that tells the payment code fragment to show its QR code detail via the static
 * invokeShowQrCodeDetail accessor; it passes no data from the click.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.view.View;

final class SecondaryClickListener implements View.OnClickListener {
    final PhysicalStorePaymentCodeFragment fragment;

    SecondaryClickListener(PhysicalStorePaymentCodeFragment physicalStorePaymentCodeFragment) {
        this.fragment = physicalStorePaymentCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        PhysicalStorePaymentCodeFragment.invokeShowQrCodeDetail(this.fragment);
    }
}
