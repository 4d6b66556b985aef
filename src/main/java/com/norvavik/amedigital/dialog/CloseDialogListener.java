/*
 * Stateless click handler, shared through INSTANCE, that dismisses whatever dialog the
 * ConfirmDialog singleton currently holds.
 */
package com.norvavik.amedigital.dialog;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    CloseDialogListener() {
        super();
    }

    @Override
    public final void onClick(View it) {
        ConfirmDialog confirmDialog = ConfirmDialog.INSTANCE;
        Dialog dialog = confirmDialog.getDialog();
        // Null when no confirm dialog is held, so the click is then a no-op.
        if(dialog != null) {
            dialog.dismiss();
        }

    }
}
