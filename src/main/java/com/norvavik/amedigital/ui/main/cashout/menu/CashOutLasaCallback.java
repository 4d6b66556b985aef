/*
 * Feature-toggle listener that decides how the store cash-out item enters the menu list built by
 * CashOutFragment. It holds the shared list and the one item. Enabling appends the item unchanged,
 * disabling appends it with a click listener that replaces navigation, and invisibility leaves it
 * out.
 */
package com.norvavik.amedigital.ui.main.cashout.menu;

import android.content.Context;

import com.norvavik.amedigital.model.menu.MenuItem;
import com.norvavik.amedigital.util.FeatureToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CashOutLasaCallback implements FeatureToggle.FeatureToggleListener {
    final CashOutFragment owner;
    final ArrayList items;
    final MenuItem item;

    CashOutLasaCallback(CashOutFragment owner, ArrayList items, MenuItem item) {
        this.owner = owner;
        this.items = items;
        this.item = item;
    }

    @Override
    public void onEnabled() {
        this.items.add(this.item);
    }

    @Override
    public void onDisabled(Function1<? super Context, Unit> clickListener) {
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        // When disabled, the item is still listed and keeps the given listener, which runs when
        // the user clicks it.
        this.item.setOnDisabledListener(clickListener);
        this.items.add(this.item);
    }

    /**
     * Adds nothing, so the item is missing from the menu.
     */
    @Override
    public void onInvisible() {
    }
}
