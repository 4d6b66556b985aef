/*
 * Hides the soft keyboard when the field's IME reports its done action and claims that event. Any
 * other action is left to default handling.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class EditorActionListener implements TextView.OnEditorActionListener {

    EditorActionListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    // 6 is EditorInfo.IME_ACTION_DONE
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == 6) {
            KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
            // Returning true marks the action as handled, so the editor applies no default
            // behaviour for it.
            return true;
        } else {
            return false;
        }
    }

}
