/*
 * Binds a Kotlin one-argument function to one Store: each click calls the function with that same
 * store and discards the result.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

import com.norvavik.amedigital.model.Store;

final class StoreClickListener implements View.OnClickListener {
    final kotlin.jvm.functions.Function1 listener;
    final Store store;

    @Override
    public final void onClick(View it) {
        listener.invoke(store);
    }

    StoreClickListener(kotlin.jvm.functions.Function1 listener, Store store) {
        this.listener = listener;
        this.store = store;
    }
}
