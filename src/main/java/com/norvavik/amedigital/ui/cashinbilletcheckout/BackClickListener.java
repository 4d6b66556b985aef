/*
 * Forwards any click on the view it is attached to into the checkout activity's back handling, as
 * if the system back key were pressed.
 */
package com.norvavik.amedigital.ui.cashinbilletcheckout;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final CashInBilletCheckoutActivity activity;

    @Override public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    BackClickListener(CashInBilletCheckoutActivity activity) {
        this.activity = activity;
    }
}
