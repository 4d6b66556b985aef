package com.norvavik.amedigital.ui.loan.day;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final LoanInstallmentsFragment fragment;

    @Override
    public final void onClick(View view) {
        // Only calls requireActivity().onBackPressed() on the fragment. The clicked view is ignored.
        this.fragment.requireActivity().onBackPressed();
    }

    CloseClickListener(LoanInstallmentsFragment loanInstallmentsFragment) {
        this.fragment = loanInstallmentsFragment;
    }
}
