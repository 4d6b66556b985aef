/*
 * Handles the keyboard's Done action on an input: it refreshes the combined balance, hides the
 * keyboard and consumes the event.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class PayEgiftEditorActionListener implements TextView.OnEditorActionListener {
    final PayEgiftActivity activity;

    @Override
    public final boolean onEditorAction(TextView view, int it, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (it == 6) {
            this.activity.refreshBalanceIfCombined(true);
            KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
            return true;
        } else {
            // Any other action returns false, so the framework applies its default handling.
            return false;
        }
    }

    PayEgiftEditorActionListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
