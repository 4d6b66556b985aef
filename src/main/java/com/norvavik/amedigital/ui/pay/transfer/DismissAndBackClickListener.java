/*
 * Click handler that closes the shared alert dialog first and then triggers the activity's back
 * press handling.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.View;

final class DismissAndBackClickListener implements View.OnClickListener {
    final TransferActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
        this.activity.onBackPressed();
    }

    DismissAndBackClickListener(TransferActivity activity) {
        this.activity = activity;
    }
}
