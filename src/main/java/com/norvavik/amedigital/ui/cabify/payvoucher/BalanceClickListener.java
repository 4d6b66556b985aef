/*
 * Click handler that closes the activity's dialog and, 100 ms later, hands focus and the keyboard
 * to the balance-to-use field through BalanceFocusRunnable.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.R;

final class BalanceClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ((EditText) this.activity.findViewCached(R.id.etBalanceToUse)).postDelayed(new BalanceFocusRunnable(this), 100);
        this.activity.getViewDialog().dismissDialog();
    }

    BalanceClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }
}
