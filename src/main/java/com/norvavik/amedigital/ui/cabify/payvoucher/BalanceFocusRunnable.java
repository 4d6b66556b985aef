/*
 * Deferred step of BalanceClickListener: it focuses the balance-to-use field and passes that field
 * to the keyboard helper, reaching the activity through the listener it was built with.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.widget.EditText;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class BalanceFocusRunnable implements Runnable {
    final BalanceClickListener listener;

    @Override // java.lang.Runnable
    public final void run() {
        ((EditText) this.listener.activity.findViewCached(R.id.etBalanceToUse)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayCabifyVoucherActivity payCabifyVoucherActivity = this.listener.activity;
        // The field is looked up again through the activity's view cache; it is the same field
        // that just received focus.
        EditText editText = (EditText) payCabifyVoucherActivity.findViewCached(R.id.etBalanceToUse);
        keyboardUtils.toggleKeyboard(payCabifyVoucherActivity, editText);
    }

    BalanceFocusRunnable(BalanceClickListener balanceClickListener) {
        this.listener = balanceClickListener;
    }
}
