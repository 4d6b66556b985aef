/*
 * Click listener that finishes BankCheckoutActivity directly, closing the screen without going
 * through its back handling.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;

final class BankCheckoutCloseListener implements View.OnClickListener {
    final BankCheckoutActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    BankCheckoutCloseListener(BankCheckoutActivity bankCheckoutActivity) {
        this.activity = bankCheckoutActivity;
    }
}
