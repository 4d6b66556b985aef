/*
 * Kotlin function-reference object bound to one CashInFragment. A call through Function1 with a
 * MenuItem is sent to the fragment's private clickItem via CashInFragment.accessClickItem.
 * getName, getOwner and getSignature describe that target for Kotlin reflection.
 */
package com.norvavik.amedigital.ui.main.transactions.alert.cashin;

import com.norvavik.amedigital.model.menu.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

final class ClickItemReference extends FunctionReference implements Function1 {
    @Override
    public final String getName() {
        return "clickItem";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CashInFragment.class);
    }

    @Override
    public final String getSignature() {
        return "clickItem(Lcom/norvavik/amedigital/model/menu/MenuItem;)V";
    }

    public final void invoke(@NotNull MenuItem p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        CashInFragment.accessClickItem((CashInFragment) this.receiver, p1);
    }

    ClickItemReference(CashInFragment fragment) {
        // Arity 1 and the fragment as the bound receiver, which invoke later casts back to
        // CashInFragment.
        super(1, fragment);
    }

    @Override
    public Object invoke(Object item) {
        this.invoke((MenuItem) item);
        return Unit.INSTANCE;
    }
}
