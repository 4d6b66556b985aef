/*
 * Click handler that only clears the session through the fragment's session view model, with no
 * reload and no navigation of its own.
 */
package com.norvavik.amedigital.ui.clickbus.seat;

import android.view.View;

final class ErrorRetryClickListener implements View.OnClickListener {
    final ClickBusSeatSelectionFragment fragment;

    ErrorRetryClickListener(ClickBusSeatSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getSessionBaseViewModel().clearSession();
    }
}
