/*
 * Click handler that dismisses the CustomAlertDialog it was created with.
 */
package com.norvavik.amedigital.util;

import android.view.View;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

final class ButtonClickListener implements View.OnClickListener {
    final CustomAlertDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismissDialog();
    }

    ButtonClickListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }
}
