/*
 * Click handler that dismisses the dialog currently held by the given alert dialog.
 */
package com.norvavik.amedigital.dialog;

import android.app.Dialog;
import android.view.View;

final class ButtonDismissListener implements View.OnClickListener {
    final CustomAlertDialog alertDialog;

    @Override
    public final void onClick(View it) {
        Dialog dialog = this.alertDialog.getDialog();
        // A null dialog means none is held, so the click then does nothing.
        if(dialog != null) {
            dialog.dismiss();
        }

    }

    ButtonDismissListener(CustomAlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
