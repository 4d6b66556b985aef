/*
 * Click handler whose only effect is dismissing the payment activity's alert dialog; the clicked
 * view is ignored.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final PayActivity activity;

    @Override
    public final void onClick(View it) {
        activity.getAlertDialog().dismissDialog();
    }

     DismissDialogClickListener(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
