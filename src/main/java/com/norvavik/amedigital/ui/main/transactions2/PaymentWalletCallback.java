/*
 * Feature-toggle listener for one payment menu item of a TransactionsFragment. It appends the item
 * to the fragment's list when the feature is enabled, or when it is disabled after attaching the
 * toggle's click listener. When the feature is invisible it leaves the list untouched.
 */
package com.norvavik.amedigital.ui.main.transactions2;

import android.content.Context;

import com.norvavik.amedigital.model.menu.MenuItem;
import com.norvavik.amedigital.util.FeatureToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PaymentWalletCallback implements FeatureToggle.FeatureToggleListener {
    final TransactionsFragment owner;
    final ArrayList items;
    /**
     * This single item is the one appended by whichever method the toggle calls.
     */
    final MenuItem item;

    PaymentWalletCallback(TransactionsFragment owner, ArrayList items, MenuItem item) {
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

    /**
     * Adds nothing, so the item never reaches the list in this state.
     */
    @Override
    public void onInvisible() {
    }
}
