package com.norvavik.amedigital.ui.cashinbilletcheckout;

import android.view.View;

/**
 * Click handler for the dialog's reload action. It only dismisses the activity's dialog and starts
 * no new request itself.
 */
final class ReloadClickListener implements View.OnClickListener {
    final CashInBilletCheckoutActivity activity;

    @Override public final void onClick(View view) {
        this.activity.getViewDialog().dismissDialog();
    }

    ReloadClickListener(CashInBilletCheckoutActivity activity) {
        this.activity = activity;
    }
}
