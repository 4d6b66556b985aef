/*
 * On a click of the stores list close control, expands the fragment's bottom sheet and then
 * records EXPAND as its sheet state.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class StoresListCloseClickListener implements View.OnClickListener {
    final StoresMapSetupRunnable host;

    @Override
    public final void onClick(View it) {
        this.host.fragment.expandBottomSheet();
        this.host.fragment.setSheetState(StoresListFragment.SheetState.EXPAND);
    }

    StoresListCloseClickListener(StoresMapSetupRunnable host) {
        this.host = host;
    }
}
