/*
 * Alert action that dismisses the message dialog and, after 100 ms, moves focus and the keyboard
 * to the value field through FocusValueRunnable.
 */
package com.norvavik.amedigital.ui.cashin;

import android.widget.EditText;
import com.norvavik.amedigital.ResourceIds;
import android.view.View;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

final class ValueFocusClickListener implements View.OnClickListener {

    ValueFocusClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {

        ((EditText) this.activity._$_findCachedViewById(ResourceIds.etValue)).postDelayed(new FocusValueRunnable(this), 100L);
        // The posted runnable runs after this click returns, so the dismissal here always happens
        // before the focus change.
        CustomAlertDialog alert = this.activity.getMessageAlert();

        alert.dismissDialog();
    }

}
