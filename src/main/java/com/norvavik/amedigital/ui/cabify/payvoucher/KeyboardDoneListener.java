/*
 * Editor-action listener for the payment screen: on the done action it asks the activity to
 * recompute the combined balance, then hides the soft keyboard.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class KeyboardDoneListener implements TextView.OnEditorActionListener {
    final PayCabifyVoucherActivity activity;

    KeyboardDoneListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the keyboard's "done" action
        if (i != 6) {
            // Other actions return false so the text view keeps its default handling.
            return false;
        }
        this.activity.updateBalanceIfCombined(true);
        KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
        return true;
    }
}
