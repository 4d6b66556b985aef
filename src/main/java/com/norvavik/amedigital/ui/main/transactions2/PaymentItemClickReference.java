/*
 * Wraps TransactionsFragment's item-click handling as a Kotlin one-argument function bound to a
 * fragment, for use as a menu click callback. invoke casts its argument to MenuItem and forwards
 * it with the receiver to TransactionsFragment.onMenuItemClicked. The name, owner and signature
 * methods describe the referenced clickItem for Kotlin reflection.
 */
package com.norvavik.amedigital.ui.main.transactions2;

import com.norvavik.amedigital.model.menu.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class PaymentItemClickReference extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object item) {
        this.onItemClicked((MenuItem)item);
        return Unit.INSTANCE;
    }

    public final void onItemClicked(MenuItem p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        TransactionsFragment.onMenuItemClicked((TransactionsFragment)this.receiver, p1);
    }

    @Override
    public final String getName() {
        return "clickItem";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TransactionsFragment.class);
    }

    @Override
    public final String getSignature() {
        return "clickItem(Lcom/norvavik/amedigital/model/menu/MenuItem;)V";
    }

    /**
     * Passes arity 1 and stores the fragment as the receiver that onItemClicked casts back.
     */
    PaymentItemClickReference(TransactionsFragment fragment) {
        super(1, fragment);
    }
}
