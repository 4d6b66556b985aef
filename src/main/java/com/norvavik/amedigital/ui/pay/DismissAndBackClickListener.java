/*
 * Click handler that dismisses the alert dialog before running back navigation, the reverse order
 * of the back-and-dismiss listener.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class DismissAndBackClickListener implements View.OnClickListener {
    final PayActivity activity;

    @Override
    public final void onClick(View it) {
        activity.getAlertDialog().dismissDialog();
        activity.onBackPressed();
    }

    DismissAndBackClickListener(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
