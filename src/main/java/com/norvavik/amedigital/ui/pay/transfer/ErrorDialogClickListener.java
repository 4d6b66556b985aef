/*
 * Click handler for an alert button that only dismisses the injected alert dialog and leaves the
 * screen state as it was.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.View;

final class ErrorDialogClickListener implements View.OnClickListener {
    final TransferActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
    }

    ErrorDialogClickListener(TransferActivity activity) {
        this.activity = activity;
    }
}
