/*
 * Dismiss action for the network-error alert: it closes the dialog and then finishes the selection
 * screen, sending the user back to the previous one.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import android.view.View;

final class IngresseSelectionErrorDismissListener implements View.OnClickListener {
    final IngresseSelectionActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getViewDialog().dismissDialog();
        this.activity.finish();
    }

    IngresseSelectionErrorDismissListener(IngresseSelectionActivity ingresseSelectionActivity) {
        this.activity = ingresseSelectionActivity;
    }
}
