/*
 * A click listener that asks the fragment, through its static invokeActivateLasaFilterAlt helper,
 * to apply that filter.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {
    final StoresListFragment fragment;

    @Override
    public final void onClick(View it) {
        StoresListFragment.invokeActivateLasaFilterAlt(this.fragment);
    }

    FilterClickListener(StoresListFragment fragment) {
        this.fragment = fragment;
    }
}
