/*
 * Click handler that dismisses the alert dialog and, after 100 ms, focuses the activity's input
 * field and toggles the keyboard through a posted task.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class DismissAndShowKeyboardClickListener implements View.OnClickListener {
    final PayActivity activity;

    @Override
    public final void onClick(View it) {
        PayActivity.getInputField(activity).postDelayed(new ShowKeyboardRunnable(this), 100L);
        activity.getAlertDialog().dismissDialog();
    }

     DismissAndShowKeyboardClickListener(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
