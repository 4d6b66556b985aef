/*
 * Click handler in the QR code fragment's footer that forwards the click as a back press to the
 * hosting activity. It ignores the click when the fragment has no activity.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class FooterBackClickListener implements View.OnClickListener {
    final PhysicalStorePaymentQrCodeFragment fragment;

    FooterBackClickListener(PhysicalStorePaymentQrCodeFragment physicalStorePaymentQrCodeFragment) {
        this.fragment = physicalStorePaymentQrCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
