/*
 * Adapts CashOutFragment's private clickItem to a Kotlin one-argument function, so the menu
 * adapter can call it. The fragment is kept as the bound receiver. invoke casts its argument to
 * MenuItem and forwards it through the fragment's static dispatcher.
 */
package com.norvavik.amedigital.ui.main.cashout.menu;

import com.norvavik.amedigital.model.menu.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class CashOutItemClickReference extends FunctionReference implements Function1 {
    /**
     * Returns Unit because Function1 must return a value. An argument that is not a MenuItem fails
     * the cast with ClassCastException.
     */
    @Override
    public Object invoke(Object item) {
        this.onItemClicked((MenuItem) item);
        return Unit.INSTANCE;
    }

    public final void onItemClicked(MenuItem p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        CashOutFragment.dispatchClickItem((CashOutFragment) this.receiver, p1);
    }

    CashOutItemClickReference(CashOutFragment fragment) {
        // Passes arity 1 and stores the fragment as the receiver that onItemClicked casts back.
        super(1, fragment);
    }

    // Reflection metadata describing the referenced clickItem method
    @Override
    public final String getName() {
        return "clickItem";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CashOutFragment.class);
    }

    @Override
    public final String getSignature() {
        return "clickItem(Lcom/norvavik/amedigital/model/menu/MenuItem;)V";
    }
}
