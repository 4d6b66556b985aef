/*
 * Click handler for the logout error dialog's OK button; it only dismisses the injected dialog.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import android.view.View;

final class ViewDialogClickListener implements View.OnClickListener {
    final SessionBaseActivity activity;

    ViewDialogClickListener(SessionBaseActivity sessionBaseActivity) {
        this.activity = sessionBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Goes through getViewDialog, so it throws if the dialog field was never injected.
        this.activity.getViewDialog().dismissDialog();
    }
}
