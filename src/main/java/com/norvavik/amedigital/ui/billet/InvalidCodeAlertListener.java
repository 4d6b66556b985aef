/*
 * OK-button handler for the alert that showInvalidCodeAlert opens; it only dismisses the
 * activity's message alert, so the typed number stays in the field.
 */
package com.norvavik.amedigital.ui.billet;

import android.view.View;

final class InvalidCodeAlertListener implements View.OnClickListener {
    final ManualBilletActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
    }

    InvalidCodeAlertListener(ManualBilletActivity manualBilletActivity) {
        this.activity = manualBilletActivity;
    }
}
