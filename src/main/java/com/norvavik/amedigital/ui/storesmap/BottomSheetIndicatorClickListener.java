/*
 * Forwards a click on the bottom-sheet indicator to the fragment held by the setup runnable, which
 * toggles the sheet open or closed.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class BottomSheetIndicatorClickListener implements View.OnClickListener {
    final StoresMapSetupRunnable host;

    @Override
    public final void onClick(View it) {
        this.host.fragment.toggleBottomSheet();
    }

    BottomSheetIndicatorClickListener(StoresMapSetupRunnable host) {
        this.host = host;
    }
}
