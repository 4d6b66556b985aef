package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class FilterClickListener3 implements View.OnClickListener {
    final StoresListFragment fragment;

    @Override
    public final void onClick(View it) {
        // Activates the stores filter through its Alt variant on every click.
        StoresListFragment.invokeActivateStoresFilterAlt(this.fragment);
    }

    FilterClickListener3(StoresListFragment fragment) {
        this.fragment = fragment;
    }
}
