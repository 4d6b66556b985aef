/*
 * Click handler on the payment code fragment that turns the click into a back press on the hosting
 * activity. It skips the call when the fragment has no activity.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class ScreenBackClickListener implements View.OnClickListener {
    final PhysicalStorePaymentCodeFragment fragment;

    ScreenBackClickListener(PhysicalStorePaymentCodeFragment physicalStorePaymentCodeFragment) {
        this.fragment = physicalStorePaymentCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
