/*
 * When the IME done action fires, asks the fragment whether the loan value is available and shows
 * its maximum-value dialog if it is not.
 */
package com.norvavik.amedigital.ui.loan.day;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
    final LoanInstallmentsFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            if (!this.fragment.isValueAvailable()) {
                this.fragment.showMaxValueDialog();
            }
            // Done is consumed even when the value is fine. Other actions return false so their
            // default handling still runs.
            return true;
        }
        return false;
    }

    EditorActionListener(LoanInstallmentsFragment loanInstallmentsFragment) {
        this.fragment = loanInstallmentsFragment;
    }
}
