/*
 * Click handler that hands its fixed MenuItem to a callback, so a shared callback knows which
 * entry was tapped.
 */
package com.norvavik.amedigital.ui.main.transactions;

import android.view.View;

import com.norvavik.amedigital.model.menu.MenuItem;

import kotlin.jvm.functions.Function1;

final class MenuItemClickListener implements View.OnClickListener {
    final Function1 callback;
    final MenuItem item;

    @Override
    public final void onClick(View it) {
        this.callback.invoke(this.item);
    }

    MenuItemClickListener(Function1 function1, MenuItem menuItem) {
        this.callback = function1;
        this.item = menuItem;
    }
}
