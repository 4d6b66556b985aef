/*
 * Click handler that requests a new TOTP value through the activity's view model. That call sets
 * loading to true and starts the TOTP use case again.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final PhysicalStorePaymentCodesActivity activity;

    ReloadClickListener(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void onClick(View view) {
        PhysicalStorePaymentCodesActivity.viewModelOf(this.activity).loadTotpPassword();
    }
}
