/*
 * On click, first has the fragment wire its filter listeners through invokeSetupFilterListeners,
 * then switches the sheet to the LISTFILTERS state.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class FilterListClickListener implements View.OnClickListener {
    final StoresListFragment fragment;

    @Override
    public final void onClick(View it) {
        StoresListFragment.invokeSetupFilterListeners(this.fragment);
        this.fragment.setSheetState(StoresListFragment.SheetState.LISTFILTERS);
    }

    FilterListClickListener(StoresListFragment fragment) {
        this.fragment = fragment;
    }
}
