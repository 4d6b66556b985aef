package com.norvavik.amedigital.ui.main.transactions.alert.cashin;

import android.content.Context;

import com.norvavik.amedigital.model.menu.MenuItem;
import com.norvavik.amedigital.util.FeatureToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Enabled adds the billet item to the menu list. Invisible leaves it out. Disabled attaches the
 * given listener and adds the item to the list.
 */
public final class ItemCashInCallback implements FeatureToggle.FeatureToggleListener {
    final CashInFragment outer;
    final ArrayList items;
    final MenuItem item;

    @Override
    public void onEnabled() {
        this.items.add(this.item);
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onDisabled(@NotNull Function1<? super Context, Unit> clickListener) {
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.item.setOnDisabledListener(clickListener);
        this.items.add(this.item);
    }

    ItemCashInCallback(CashInFragment outer, ArrayList items, MenuItem item) {
        this.outer = outer;
        this.items = items;
        this.item = item;
    }
}
