/*
 * Writes a fixed preset amount into the fragment's etValue field, then goes back through the
 * activity.
 */
package com.norvavik.amedigital.ui.loan.day;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class PresetValueClickListener implements View.OnClickListener {
    final LoanInstallmentsFragment fragment;
    final long value;

    @Override
    public final void onClick(View view) {
        ((EditText)this.fragment.findCachedViewById(ResourceIds.etValue)).setText(String.valueOf(this.value));
        // The text is set before going back, so etValue already holds the preset. For example,
        // value 5000 writes "5000".
        this.fragment.requireActivity().onBackPressed();
    }

    PresetValueClickListener(LoanInstallmentsFragment loanInstallmentsFragment, long value) {
        this.fragment = loanInstallmentsFragment;
        this.value = value;
    }
}
