/*
 * Stateless click handler, shared through INSTANCE, that closes the dialog currently held by the
 * ConfirmDialog singleton.
 */
package com.norvavik.amedigital.dialog;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    DismissDialogListener() {
        super();
    }

    @Override
    public final void onClick(View it) {
        ConfirmDialog confirmDialog = ConfirmDialog.INSTANCE;
        Dialog dialog = confirmDialog.getDialog();
        // When the singleton holds no dialog the call returns without effect.
        if(dialog != null) {
            dialog.dismiss();
        }

    }
}
