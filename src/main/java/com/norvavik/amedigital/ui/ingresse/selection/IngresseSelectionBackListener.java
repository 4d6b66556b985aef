/*
 * Back-arrow handler for the selection screen; finishing here sets no result, so the caller
 * receives a cancelled reply.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import android.view.View;

final class IngresseSelectionBackListener implements View.OnClickListener {
    final IngresseSelectionActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }

    IngresseSelectionBackListener(IngresseSelectionActivity ingresseSelectionActivity) {
        this.activity = ingresseSelectionActivity;
    }
}
