package com.norvavik.amedigital.ui.loan.day;

import android.widget.ToggleButton;

import i.f.b.p;
import i.r;

/**
 * Forwards each toggle it receives to LoanInstallmentsFragment.selectInstallment on the fragment
 * passed to the constructor.
 */
final class SelectItemReference extends i.f.b.i_2
        implements i.f.a.b_2 {
    @Override
    public Object a(Object p1) {
        this.invokeSelect((ToggleButton)p1);
        return r.a;
    }

    public final void invokeSelect(ToggleButton toggleButton) {
        i.f.b.j_2.b(toggleButton, "p1");
        LoanInstallmentsFragment.selectInstallment((LoanInstallmentsFragment)this.c, toggleButton);
    }

    @Override
    public final String h() {
        return "selectItem";
    }

    @Override
    public final i.i.e_2 i() {
        return p.a(LoanInstallmentsFragment.class);
    }

    @Override
    public final String k() {
        return "selectItem(Landroid/widget/ToggleButton;)V";
    }

    SelectItemReference(LoanInstallmentsFragment loanInstallmentsFragment) {
        super(1, loanInstallmentsFragment);
    }
}
