/*
 * Toolbar back handler for the payment code detail fragment that calls onBackPressed on its
 * activity, and ignores the click when detached.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class ToolbarBackClickListener implements View.OnClickListener {
    final PaymentCodeDetailFragment fragment;

    ToolbarBackClickListener(PaymentCodeDetailFragment paymentCodeDetailFragment) {
        this.fragment = paymentCodeDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
