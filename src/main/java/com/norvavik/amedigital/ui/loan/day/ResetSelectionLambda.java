/*
 * Kotlin function object that clears the fragment's installment selection, whichever toggle it is
 * called with.
 */
package com.norvavik.amedigital.ui.loan.day;

import android.widget.ToggleButton;

import kotlin.Unit;

final class ResetSelectionLambda extends kotlin.jvm.internal.Lambda<Unit>
        implements kotlin.jvm.functions.Function1<ToggleButton, Unit> {
    final LoanInstallmentsFragment fragment;

    ResetSelectionLambda(LoanInstallmentsFragment loanInstallmentsFragment) {
        // Arity 1 matches the single ToggleButton parameter of Function1.
        super(1);
        this.fragment = loanInstallmentsFragment;
    }

    @Override
    public Unit invoke(ToggleButton toggleButton) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(toggleButton, "it");
        // Stores Integer.MIN_VALUE as the selection. The toggle argument is only null-checked.
        this.fragment.setSelectedInstallments(Integer.MIN_VALUE);
        return Unit.INSTANCE;
    }
}
