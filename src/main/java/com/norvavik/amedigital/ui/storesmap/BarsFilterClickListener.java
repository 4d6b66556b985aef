/*
 * Click listener holding one StoresListFragment: every click goes to the fragment's static
 * invokeActivateBarsFilter, and the clicked view is never read.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class BarsFilterClickListener implements View.OnClickListener {
    final StoresListFragment fragment;

    @Override
    public final void onClick(View it) {
        // Uses the plain bars activation; the full-list bars touch uses the Alt variant.
        StoresListFragment.invokeActivateBarsFilter(this.fragment);
    }

    BarsFilterClickListener(StoresListFragment fragment) {
        this.fragment = fragment;
    }
}
