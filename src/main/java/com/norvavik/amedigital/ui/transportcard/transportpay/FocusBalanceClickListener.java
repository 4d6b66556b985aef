/*
 * On tap, moves focus to the balance-to-use field and toggles the soft keyboard for it. These are
 * the same steps as BalanceFocusRunnable, but run at once with no dialog to dismiss.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusBalanceClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        ((EditText) this.activity.findCachedView(ResourceIds.etBalanceToUse)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayTransportCardActivity payActivity = this.activity;
        // The field is fetched again through the activity's view cache rather than reused from the
        // first lookup; both lookups resolve the same id.
        EditText etBalanceToUse = (EditText) payActivity.findCachedView(ResourceIds.etBalanceToUse);
        keyboardUtils.toggleKeyboard(payActivity, etBalanceToUse);
    }

    FocusBalanceClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
