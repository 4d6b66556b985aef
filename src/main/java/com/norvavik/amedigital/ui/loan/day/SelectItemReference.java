/*
 * Kotlin function reference bound to a LoanInstallmentsFragment. Invoking it with a ToggleButton
 * calls the fragment's selectInstallmentButton with that toggle and returns Unit.
 */
package com.norvavik.amedigital.ui.loan.day;

import android.widget.ToggleButton;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

final class SelectItemReference extends kotlin.jvm.internal.FunctionReference
        implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object p1) {
        // The argument is cast, so anything that is not a ToggleButton throws ClassCastException.
        this.invokeSelect((ToggleButton)p1);
        return Unit.INSTANCE;
    }

    public final void invokeSelect(ToggleButton toggleButton) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(toggleButton, "p1");
        ((LoanInstallmentsFragment)this.receiver).selectInstallmentButton(toggleButton);
    }

    /**
     * Together with getOwner and getSignature, this reports the name, owner and signature that
     * Kotlin reflection, equality and toString use for this reference.
     */
    @Override
    public final String getName() {
        return "selectItem";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LoanInstallmentsFragment.class);
    }

    @Override
    public final String getSignature() {
        return "selectItem(Landroid/widget/ToggleButton;)V";
    }

    SelectItemReference(LoanInstallmentsFragment loanInstallmentsFragment) {
        // Arity 1, with the fragment as the bound receiver, which invokeSelect reads back as
        // this.receiver.
        super(1, loanInstallmentsFragment);
    }
}
