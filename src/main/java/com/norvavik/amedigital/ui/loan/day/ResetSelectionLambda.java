package com.norvavik.amedigital.ui.loan.day;

import android.widget.ToggleButton;

import kotlin.Unit;

/**
 * Ignores which toggle it receives and always passes Integer.MIN_VALUE to setSelectedInstallments.
 */
final class ResetSelectionLambda extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    final LoanInstallmentsFragment fragment;

    ResetSelectionLambda(LoanInstallmentsFragment loanInstallmentsFragment) {
        super(1);
        this.fragment = loanInstallmentsFragment;
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((ToggleButton)p1);
        return Unit.INSTANCE;
    }

    public final void invoke(ToggleButton toggleButton) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(toggleButton, "it");
        LoanInstallmentsFragment.setSelectedInstallments(this.fragment, Integer.MIN_VALUE);
    }
}
