package com.norvavik.amedigital.ui.main.cashout.menu;

import android.content.Context;

import com.norvavik.amedigital.model.menu.MenuItem;
import com.norvavik.amedigital.util.FeatureToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Toggle listener for the bank cash-out entry. Enabling appends the item to the shared list that
 * the menu is built from.
 */
public final class CashOutBankCallback implements FeatureToggle.FeatureToggleListener {
    final CashOutFragment owner;
    final ArrayList items;
    final MenuItem item;

    CashOutBankCallback(CashOutFragment owner, ArrayList items, MenuItem item) {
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
        // When disabled, the item is still added to the list and keeps the given listener, which
        // runs when the item is clicked.
        this.item.setOnDisabledListener(clickListener);
        this.items.add(this.item);
    }

    @Override
    public void onInvisible() {
    }
}
