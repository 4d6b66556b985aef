package com.norvavik.amedigital.ui.loan.offer;

import android.view.View;

/**
 * Dismiss only reports user interaction to the session; it changes no loan state.
 */
final class DismissClickListener implements View.OnClickListener {
    final LoanFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.getSessionBaseViewModel2().onUserInteraction();
    }

    DismissClickListener(LoanFragment loanFragment) {
        this.fragment = loanFragment;
    }
}
