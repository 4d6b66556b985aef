/*
 * Click listener holding one StoresListFragment; each click is passed to the fragment's static
 * invokeActivateStoresFilterAlt, and the view argument is unused.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class StoresFilterClickListener implements View.OnClickListener {
    final StoresListFragment fragment;

    @Override
    public final void onClick(View it) {
        // Activates the stores filter through its Alt variant on every click.
        StoresListFragment.invokeActivateStoresFilterAlt(this.fragment);
    }

    StoresFilterClickListener(StoresListFragment fragment) {
        this.fragment = fragment;
    }
}
