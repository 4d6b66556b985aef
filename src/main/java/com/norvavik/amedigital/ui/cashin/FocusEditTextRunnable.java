/*
 * Delayed step posted by EditTextClickListener. It gives the value field focus and then toggles
 * the soft keyboard for it, reaching the activity through the listener.
 */
package com.norvavik.amedigital.ui.cashin;

import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusEditTextRunnable implements Runnable {

    FocusEditTextRunnable(EditTextClickListener listener) {
        this.listener = listener;
    }

    final EditTextClickListener listener;

    @Override
    public final void run() {
        ((EditText) this.listener.activity._$_findCachedViewById(ResourceIds.etValue)).requestFocus();

        // Focus is requested first, so the keyboard toggle targets a field that already holds
        // focus.
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        CashInActivity activity = this.listener.activity;
        // The field is looked up again rather than reused; both lookups go through the activity's
        // view cache.
        EditText valueInput = (EditText) activity._$_findCachedViewById(ResourceIds.etValue);
        keyboardUtils.toggleKeyboard(activity, valueInput);

    }

}
