/*
 * Click handler that first runs the payment activity's back navigation and only then dismisses
 * that activity's alert dialog.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class BackAndDismissClickListener implements View.OnClickListener {
    final PayActivity activity;

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
        activity.getAlertDialog().dismissDialog();
    }

     BackAndDismissClickListener(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
