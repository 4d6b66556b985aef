/*
 * Key listener that links one code-entry field to the field before it, so delete moves backwards
 * through the digits.
 */
package com.norvavik.amedigital.ui.signup.form3;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

final class BackspaceKeyListener implements View.OnKeyListener {
    final EditText current;
    final EditText previous;

    // On delete (key code 67), an empty field clears and focuses the previous one.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(event, "event");
        // Only the down action (0 is KeyEvent.ACTION_DOWN) is handled, so a press is acted on once
        // and not again on key-up.
        if (event.getAction() == 0) {
            if (keyCode == 67) {
                // A non-empty field is emptied whole, not one character at a time; with a null
                // previous, as for the first field, an empty field does nothing.
                if (Intrinsics.areEqual((Object) current.getText().toString(), (Object) "")) {
                    EditText et = previous;
                    if (et != null) {
                        et.setText("");
                    }
                    et = previous;
                    if (et != null) {
                        et.requestFocus();
                    }
                } else {
                    current.setText("");
                }
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still runs its own key
        // handling.
        return false;
    }

    BackspaceKeyListener(EditText current, EditText previous) {
        this.current = current;
        this.previous = previous;
    }
}
