/*
 * Carries out the delayed step scheduled by BalanceFocusDelayedClickListener: it focuses the
 * balance-to-use field and toggles the soft keyboard for it.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class BalanceFocusRunnable implements Runnable {
    final BalanceFocusDelayedClickListener listener;

    @Override
    public final void run() {
        ((EditText) this.listener.activity.findCachedView(ResourceIds.etBalanceToUse)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayTransportCardActivity activity = this.listener.activity;
        EditText text = (EditText) activity.findCachedView(ResourceIds.etBalanceToUse);
        // Focus is requested first so that the keyboard toggle acts on a field that already holds
        // focus.
        keyboardUtils.toggleKeyboard(activity, text);
    }

    BalanceFocusRunnable(BalanceFocusDelayedClickListener listener) {
        this.listener = listener;
    }
}
