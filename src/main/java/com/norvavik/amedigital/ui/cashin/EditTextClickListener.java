/*
 * Alert button handler that dismisses the message dialog and, 100 ms later, focuses the value
 * field and toggles the keyboard through FocusEditTextRunnable.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;

final class EditTextClickListener implements View.OnClickListener {

    EditTextClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {

        EditText valueInput = (EditText) this.activity._$_findCachedViewById(ResourceIds.etValue);
        // The runnable is queued on the field, so it runs after this method returns, which means
        // after the dismissal below.
        valueInput.postDelayed(new FocusEditTextRunnable(this), 100L);

        CustomAlertDialog alert = this.activity.getMessageAlert();
        alert.dismissDialog();
    }

}
