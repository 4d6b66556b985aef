/*
 * Handles the keyboard's action key for a payment input field.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class PayClickBusEditorActionListener implements TextView.OnEditorActionListener {
    final PayClickBusActivity activity;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled = false;

    // 6 is IME_ACTION_DONE; any other action returns false, so the default handling runs.
    if (actionId == 6) {
        // This is the same recompute the amount watcher triggers; the keyboard is closed
        // afterwards.
        PayClickBusActivity.onMixedPaymentChanged(this.activity, false);
        KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
        handled = true;
    }

    return handled;
}
    PayClickBusEditorActionListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
