/*
 * Click handler for an OK button that dismisses the dialog held by the given alert dialog.
 */
package com.norvavik.amedigital.dialog;

import android.app.Dialog;
import android.view.View;

final class OkButtonListener implements View.OnClickListener {
    final CustomAlertDialog alertDialog;

    @Override
    public final void onClick(View it) {
        Dialog dialog = this.alertDialog.getDialog();
        // Null means no dialog is held, and the click is then ignored.
        if(dialog != null) {
            dialog.dismiss();
        }

    }

    OkButtonListener(CustomAlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
