/*
 * Confirm-button handler for a two-input dialog. It joins the text of both inputs with no
 * separator, passes the result to the activity's phone handler and then closes the dialog.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ext.EditTextExtensionsKt;

final class DialogConfirmClickListener implements View.OnClickListener {
    final SelectContactActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;
    final EditText firstInput;
    final EditText secondInput;

    DialogConfirmClickListener(SelectContactActivity activity, EditText firstInput, EditText secondInput, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SelectContactActivity selectContactActivity = this.activity;
        String value = EditTextExtensionsKt.getValue(this.firstInput);
        EditText editText = this.secondInput;
        // Plain concatenation: a first value "11" and a second value "987654321" are passed on as
        // "11987654321".
        SelectContactActivity.onPhoneEntered(selectContactActivity, value + EditTextExtensionsKt.getValue(editText));
        // The dialog is dismissed after the handler runs, so it stays open if onPhoneEntered
        // throws.
        this.dialog.dismiss();
    }
}
