/*
 * When a view loses focus, runs the fragment's value check and shows the maximum-value dialog if
 * the value is not available. Gaining focus does nothing.
 */
package com.norvavik.amedigital.ui.loan.day;

import android.view.View;

final class FocusChangeListener implements View.OnFocusChangeListener {
    final LoanInstallmentsFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean isFocus) {
        if (!isFocus) {
            if (!this.fragment.isValueAvailable()) {
                this.fragment.showMaxValueDialog();
            }
        }
    }

    FocusChangeListener(LoanInstallmentsFragment loanInstallmentsFragment) {
        this.fragment = loanInstallmentsFragment;
    }
}
