/*
 * Delete-key handler for one SMS field. Pressing delete clears the field, or, if the field is
 * already empty, clears the previous field and moves focus back to it.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

final class SmsDeleteKeyListener implements View.OnKeyListener {
    final EditText currentField;
    final EditText nextField;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(event, "event");
        // Acts only on ACTION_DOWN (0) of KEYCODE_DEL (67), so the matching key-up does not clear
        // a second field.
        if (event.getAction() == 0 && keyCode == 67) {
            if (Intrinsics.areEqual((Object) this.currentField.getText().toString(), (Object) "")) {
                EditText field = this.nextField;
                if (field != null) {
                    field.setText((CharSequence)"");
                }

                field = this.nextField;
                if (field != null) {
                    field.requestFocus();
                }
            } else {
                this.currentField.setText((CharSequence)"");
            }
        }

        // Returning false leaves the event unconsumed, so normal key handling still runs.
        return false;
    }

    SmsDeleteKeyListener(EditText currentField, EditText nextField) {
        this.currentField = currentField;
        this.nextField = nextField;
    }
}
