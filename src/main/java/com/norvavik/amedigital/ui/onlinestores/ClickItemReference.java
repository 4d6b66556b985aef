/*
 * Wraps the online-stores screen's tile-click handling as a one-argument Kotlin function, so
 * MenuAdapter can call it for each tapped tile. invoke casts its argument to MenuItem and goes
 * through the static OnlineStoresActivity.handleItemClick to reach the activity's private
 * clickItem. getName, getOwner and getSignature describe that target method for Kotlin reflection.
 */
package com.norvavik.amedigital.ui.onlinestores;

import com.norvavik.amedigital.model.menu.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ClickItemReference extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException if anything other than a MenuItem is passed in.
        clickItem((MenuItem) obj);
        return Unit.INSTANCE;
    }

    public final void clickItem(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "p1");
        // The receiver is the activity that was passed to the constructor.
        OnlineStoresActivity.handleItemClick((OnlineStoresActivity) this.receiver, menuItem);
    }

    ClickItemReference(OnlineStoresActivity onlineStoresActivity) {
        // Arity 1 matches Function1. The activity becomes the bound receiver that clickItem casts
        // back.
        super(1, onlineStoresActivity);
    }

    @Override
    public final String getName() {
        return "clickItem";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(OnlineStoresActivity.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of a method that takes one MenuItem and returns void.
        return "clickItem(Lcom/norvavik/amedigital/model/menu/MenuItem;)V";
    }
}
