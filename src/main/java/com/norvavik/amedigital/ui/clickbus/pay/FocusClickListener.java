/*
 * Click handler that closes the dialog and, 100 ms later, runs FocusClickRunnable to focus the
 * credit card input and toggle the keyboard.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;

final class FocusClickListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
        PayClickBusActivity.getCreditCardInputView(this.activity).postDelayed(new FocusClickRunnable(this), 100L);
        this.activity.getViewDialog().dismissDialog();
    }

    FocusClickListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
