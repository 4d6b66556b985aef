/*
 * Handles the delete key in one digit field of the SMS code row. If the field holds text, it is
 * cleared. If it is already empty, the field passed as nextField is cleared and focused instead,
 * which steps deletion back one field. The method returns false in every case, so the key event is
 * never consumed and default handling still runs.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

final class BackspaceKeyListener implements View.OnKeyListener {
    final EditText firstField;
    final EditText nextField;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(event, "event");
        // Only the key-down event of the delete key acts, so the matching key-up does not clear a
        // second field.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            String text = this.firstField.getText().toString();
            if (Intrinsics.areEqual(text, "")) {
                // nextField may be null, as for the first field of the row; then an empty field
                // simply ignores the key.
                if (this.nextField != null) {
                    this.nextField.setText((CharSequence)"");
                }

                if (this.nextField != null) {
                    this.nextField.requestFocus();
                }
            } else {
                this.firstField.setText((CharSequence)"");
            }
        }

        return false;
    }

    BackspaceKeyListener(EditText firstField, EditText nextField) {
        this.firstField = firstField;
        this.nextField = nextField;
    }
}
