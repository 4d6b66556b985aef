/*
 * Click handler for the confirm button; it asks the owning QuantityFragment to start payment with
 * the quantity and total currently shown.
 */
package com.norvavik.amedigital.ui.transportcard.quantity;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final QuantityFragment fragment;


    @Override
    public final void onClick(View it) {
        QuantityFragment.confirmPurchase(fragment);
    }

    ConfirmClickListener(QuantityFragment fragment) {
        this.fragment = fragment;
    }

}
