/*
 * Closes the dialog passed at construction, through its dismissDialog method, when the view this
 * listener is set on is clicked.
 */
package com.norvavik.amedigital.ui.main.hometransactions.alert;

import android.view.View;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

final class ActionClickListener implements View.OnClickListener {
    final CustomAlertDialog target;

    @Override
    public final void onClick(View view) {
        this.target.dismissDialog();
    }

    ActionClickListener(CustomAlertDialog target) {
        this.target = target;
    }
}
