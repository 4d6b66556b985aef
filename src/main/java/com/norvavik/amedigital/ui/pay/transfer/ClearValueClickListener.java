/*
 * Click handler that runs the activity's onSelectMyAccountTransfer step and then dismisses the
 * shared alert dialog.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.View;

final class ClearValueClickListener implements View.OnClickListener {
    final TransferActivity activity;

    @Override
    public final void onClick(View view) {
        TransferActivity.onSelectMyAccountTransfer(this.activity);
        this.activity.getMessageAlert().dismissDialog();
    }

    ClearValueClickListener(TransferActivity activity) {
        this.activity = activity;
    }
}
