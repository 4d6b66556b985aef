/*
 * Click handler that focuses the balance field at once and passes it to
 * KeyboardUtils.toggleKeyboard. It skips the 100 ms delay and dialog dismissal that
 * FocusBalanceClickListener uses.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class KeyboardBalanceClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        ((EditText) this.activity.findCachedViewById(ResourceIds.etBalanceToUse)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayHelpieActivity payHelpieActivity = this.activity;
        // The field is looked up again through findCachedViewById; the cast needs etBalanceToUse
        // to be an EditText in the layout.
        EditText editText = (EditText) payHelpieActivity.findCachedViewById(ResourceIds.etBalanceToUse);
        keyboardUtils.toggleKeyboard(payHelpieActivity, editText);
    }

    KeyboardBalanceClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
