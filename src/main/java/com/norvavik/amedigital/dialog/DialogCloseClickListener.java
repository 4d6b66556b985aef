/*
 * Click handler that dismisses the dialog held by the alert passed in; if that alert holds no
 * dialog, nothing happens.
 */
package com.norvavik.amedigital.dialog;

import android.app.Dialog;
import android.view.View;

final class DialogCloseClickListener implements View.OnClickListener {
    final BlackFridayAlert alert;

    @Override
    public final void onClick(View it) {
        Dialog dialog = this.alert.getDialog();
        if(dialog != null) {
            dialog.dismiss();
        }

    }

    DialogCloseClickListener(BlackFridayAlert alert) {
        this.alert = alert;
    }
}
