/*
 * Dismiss action for the alerts raised by showError: it only closes the dialog, so the user stays
 * on the selection screen and can change the choice.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import android.view.View;

final class IngresseSelectionAlertDismissListener implements View.OnClickListener {
    final IngresseSelectionActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getViewDialog().dismissDialog();
    }

    IngresseSelectionAlertDismissListener(IngresseSelectionActivity ingresseSelectionActivity) {
        this.activity = ingresseSelectionActivity;
    }
}
