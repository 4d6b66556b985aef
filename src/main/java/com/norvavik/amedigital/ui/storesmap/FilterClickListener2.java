package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class FilterClickListener2 implements View.OnClickListener {
    final StoresListFragment fragment;

    @Override
    public final void onClick(View it) {
        // Uses the plain bars activation; the full-list bars touch uses the Alt variant.
        StoresListFragment.invokeActivateBarsFilter(this.fragment);
    }

    FilterClickListener2(StoresListFragment fragment) {
        this.fragment = fragment;
    }
}
