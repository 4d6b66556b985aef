/*
 * Click listener that first dismisses the activity's current dialog and then finishes the
 * activity, so the dialog is not left showing over a finishing screen.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ReceivePayResumeActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.getViewDialog().dismissDialog();
        this.activity.finish();
    }

    CloseClickListener(ReceivePayResumeActivity activity) {
        this.activity = activity;
    }
}
