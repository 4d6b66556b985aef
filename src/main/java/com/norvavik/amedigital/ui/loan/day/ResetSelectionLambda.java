package com.norvavik.amedigital.ui.loan.day;

import android.widget.ToggleButton;

import i.r;

/**
 * Ignores which toggle it receives and always passes Integer.MIN_VALUE to setSelectedInstallments.
 */
final class ResetSelectionLambda extends i.f.b.k_2
        implements i.f.a.b_2 {
    final LoanInstallmentsFragment fragment;

    ResetSelectionLambda(LoanInstallmentsFragment loanInstallmentsFragment) {
        super(1);
        this.fragment = loanInstallmentsFragment;
    }

    @Override
    public Object a(Object p1) {
        this.invoke((ToggleButton)p1);
        return r.a;
    }

    public final void invoke(ToggleButton toggleButton) {
        i.f.b.j_2.b(toggleButton, "it");
        LoanInstallmentsFragment.setSelectedInstallments(this.fragment, Integer.MIN_VALUE);
    }
}
