/*
 * Dismisses the dialog, then ends the activity with result code 1. Android defines 1 as
 * RESULT_FIRST_USER, so the caller can tell this exit apart from a plain OK or cancel.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getViewDialog().dismissDialog();
        this.activity.setResult(1);
        this.activity.finish();
    }

    CloseClickListener(PayEgiftActivity payEgiftActivity) {
        this.activity = payEgiftActivity;
    }
}
