package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

import com.norvavik.amedigital.model.Store;

/**
 * Hands its bound Store to listener.a on click; the store is fixed at construction.
 */
final class StoreClickListener implements View.OnClickListener {
    final i.f.a.b_2 listener;
    final Store store;

    @Override
    public final void onClick(View it) {
        listener.a(store);
    }

    StoreClickListener(i.f.a.b_2 listener, Store store) {
        this.listener = listener;
        this.store = store;
    }
}
