/*
 * Click handler that asks the payment code fragment to show its bar code detail, through the
 * fragment's static invokeShowBarCodeDetail accessor.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final PhysicalStorePaymentCodeFragment fragment;

    RefreshClickListener(PhysicalStorePaymentCodeFragment physicalStorePaymentCodeFragment) {
        this.fragment = physicalStorePaymentCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        PhysicalStorePaymentCodeFragment.invokeShowBarCodeDetail(this.fragment);
    }
}
