/*
 * Click handler for a close button that dismisses the dialog held by the given alert dialog.
 */
package com.norvavik.amedigital.dialog;

import android.app.Dialog;
import android.view.View;

final class CloseButtonListener implements View.OnClickListener {
    final CustomAlertDialog alertDialog;

    @Override
    public final void onClick(View it) {
        Dialog dialog = this.alertDialog.getDialog();
        // A null dialog means nothing is showing, so nothing happens.
        if(dialog != null) {
            dialog.dismiss();
        }

    }

    CloseButtonListener(CustomAlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
