/*
 * Runs after the 100 ms delay set by FocusValueFieldClickListener, giving focus to the credit card
 * value field and then toggling the soft keyboard for it.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusValueFieldRunnable implements Runnable {
    final FocusValueFieldClickListener listener;

    @Override
    public final void run() {
        ((EditText)this.listener.activity._$_findCachedViewById(ResourceIds.etValueCC)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        TransferActivity activity = this.listener.activity;
        // The field is looked up again by id, so both steps act on the view cached for that id
        // when this runs.
        EditText valueField = (EditText)activity._$_findCachedViewById(ResourceIds.etValueCC);
        keyboardUtils.toggleKeyboard(activity, valueField);
    }

    FocusValueFieldRunnable(FocusValueFieldClickListener listener) {
        this.listener = listener;
    }
}
