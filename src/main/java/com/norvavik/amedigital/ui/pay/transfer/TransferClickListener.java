/*
 * Click handler that closes the activity's message alert and, 100 ms later, focuses the value
 * field and toggles the keyboard through FocusEditTextRunnable.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.widget.EditText;

 final class TransferClickListener implements android.view.View.OnClickListener {
    final com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity;

    TransferClickListener(com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        ((EditText)this.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.etValue)).postDelayed((Runnable)(Runnable)(new FocusEditTextRunnable(this)), (long)100);
        // The focus task is only posted above, so this dismissal runs first and the field is
        // focused after the dialog has closed.
        this.activity.getMessageAlert().dismissDialog();
    }

}
