/*
 * Click handler for the primary action of the activity's message dialog. Like ActionClickListener,
 * it only dismisses that dialog and leaves the screen open.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.view.View;

final class PrimaryClickListener implements View.OnClickListener {
    final PhysicalStorePaymentCodesActivity activity;

    PrimaryClickListener(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getViewMessageDialog().dismissDialog();
    }
}
