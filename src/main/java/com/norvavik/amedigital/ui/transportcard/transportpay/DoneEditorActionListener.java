/*
 * Handles the keyboard's done action: it refreshes the payment state with true, hides the keyboard
 * and consumes the event.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class DoneEditorActionListener implements TextView.OnEditorActionListener {
    final PayTransportCardActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (actionId == 6) {
            PayTransportCardActivity.refreshPaymentState(activity, true);
            KeyboardUtils.INSTANCE.hideKeyboard(activity);
            // Returning true stops further handling of the action; any other action id returns
            // false, so the default behaviour still applies.
            return true;
        }
        return false;
    }

    DoneEditorActionListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
