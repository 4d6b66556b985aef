/*
 * Keyboard action handler for the QR value field. On the done action it hides the soft keyboard,
 * then parses and submits the typed amount the same way the confirm button does.
 */
package com.norvavik.amedigital.ui.pay.valueinput;

import android.widget.EditText;

import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import com.norvavik.amedigital.util.CurrencyFormatter;

 final class ValueEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity activity;

     ValueEditorActionListener(com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(android.widget.TextView view, int actionId, android.view.KeyEvent event) {
        // 6 is the "done" IME action
        if(actionId == 6) {
            // The keyboard is hidden before submitting, so it is closed whether the screen
            // finishes or the minimum value alert appears.
            KeyboardUtils.INSTANCE.hideKeyboard((android.app.Activity)this.activity);
            QrCodeWithoutValueInputActivity activity = this.activity;
            long value = CurrencyFormatter.INSTANCE.parseCurrency(EditTextExtensionsKt.getValue((EditText)this.activity.findCachedView(com.norvavik.amedigital.ResourceIds.etValue)));
            QrCodeWithoutValueInputActivity.submitValue(activity, value);
        }

        // Returns false for every action, done included, so the event is never reported as handled
        // and the field's default action handling can still run.
        return false;
    }

}
