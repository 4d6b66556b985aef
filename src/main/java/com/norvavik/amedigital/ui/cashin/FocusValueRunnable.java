/*
 * Delayed step posted by ValueFocusClickListener. It focuses the value field and then toggles the
 * soft keyboard for it, reaching the activity through the listener that scheduled it.
 */
package com.norvavik.amedigital.ui.cashin;

import android.widget.EditText;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusValueRunnable implements Runnable {

    FocusValueRunnable(ValueFocusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    final ValueFocusClickListener clickListener;

    @Override
    public final void run() {
        ((EditText) this.clickListener.activity._$_findCachedViewById(ResourceIds.etValue)).requestFocus();

        // Focus comes before the keyboard toggle, so the toggle acts on the field that now holds
        // focus.
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        CashInActivity activity = this.clickListener.activity;

        // Same cached lookup as above, repeated inline rather than kept in a variable.
        keyboardUtils.toggleKeyboard(activity, (EditText) activity._$_findCachedViewById(ResourceIds.etValue));

    }

}
