package com.norvavik.amedigital.ui.onlinestores;

import android.content.Context;

import com.norvavik.amedigital.model.menu.MenuItem;
import com.norvavik.amedigital.util.FeatureToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Toggle listener for one store tile. Enabled adds the tile to the shared list. Disabled attaches
 * the given listener to the tile and adds it to the shared list.
 */
public final class SubaStoreCallback implements FeatureToggle.FeatureToggleListener {
    final OnlineStoresActivity activity;
    final ArrayList items;
    final MenuItem item;

    SubaStoreCallback(OnlineStoresActivity onlineStoresActivity, ArrayList arrayList, MenuItem menuItem) {
        this.activity = onlineStoresActivity;
        this.items = arrayList;
        this.item = menuItem;
    }

    @Override
    public void onEnabled() {
        this.items.add(this.item);
    }

    @Override
    public void onDisabled(Function1<? super Context, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "clickListener");
        this.item.setOnDisabledListener(function1);
        this.items.add(this.item);
    }

    @Override
    public void onInvisible() {
    }
}
