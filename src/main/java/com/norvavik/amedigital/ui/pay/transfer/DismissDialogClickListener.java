/*
 * Click handler whose only action is to dismiss the activity's injected alert dialog; it changes
 * no transfer state.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final TransferActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
    }

    DismissDialogClickListener(TransferActivity activity) {
        this.activity = activity;
    }
}
