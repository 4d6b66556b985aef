/*
 * Delayed step posted by FocusFieldClickListener that focuses the card value input and toggles the
 * soft keyboard for it, reaching the activity through the listener that posted it.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusFieldRunnable implements Runnable {
    final FocusFieldClickListener listener;

    @Override
    public final void run() {
        TransferActivity.onGetCardValueInput(this.listener.activity).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        TransferActivity activity = this.listener.activity;
        keyboardUtils.toggleKeyboard(activity, TransferActivity.onGetCardValueInput(activity));
    }


    FocusFieldRunnable(FocusFieldClickListener listener) {
        this.listener = listener;
    }
}
