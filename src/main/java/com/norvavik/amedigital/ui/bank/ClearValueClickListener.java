/*
 * On click, sets the fragment's etValue field to the text "0,00" and then dismisses the fragment's
 * message alert; the clicked view is not used.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class ClearValueClickListener implements View.OnClickListener {
    final BankCashInFragment fragment;

    @Override
    public final void onClick(View view) {
        // The view comes from the fragment's view cache with no null check, so a missing etValue
        // fails here before the alert is dismissed.
        EditText editText = (EditText) this.fragment._$_findCachedViewById(ResourceIds.etValue);
        editText.setText("0,00");
        this.fragment.getMessageAlert().dismissDialog();
    }

    ClearValueClickListener(BankCashInFragment bankCashInFragment) {
        this.fragment = bankCashInFragment;
    }
}
