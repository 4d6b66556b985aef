/*
 * Function reference object that hands a ToggleButton to PhoneCreditsValuesFragment as a Kotlin
 * one-argument function.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.widget.ToggleButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SelectItemReference extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        // The argument is cast to ToggleButton, so any other type throws; Unit is returned because
        // the function has no result.
        selectToggle((ToggleButton) p1);
        return Unit.INSTANCE;
    }

    SelectItemReference(PhoneCreditsValuesFragment phoneCreditsValuesFragment) {
        super(1, phoneCreditsValuesFragment);
    }

    /**
     * getName, getOwner and getSignature only describe the reference to Kotlin reflection; actual
     * calls go through selectToggle.
     */
    @Override
    public final String getName() {
        return "selectItem";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PhoneCreditsValuesFragment.class);
    }

    @Override
    public final String getSignature() {
        return "selectItem(Landroid/widget/ToggleButton;)V";
    }

    public final void selectToggle(ToggleButton p1) {
        // A null toggle throws before selectRechargeButton runs on the receiver, which is the
        // fragment passed to the constructor.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ((PhoneCreditsValuesFragment) this.receiver).selectRechargeButton(p1);
    }
}
