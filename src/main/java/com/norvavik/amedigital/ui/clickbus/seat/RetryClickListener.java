/*
 * Click handler that passes a retry tap to the fragment's static retry helper, using the fragment
 * it was built with.
 */
package com.norvavik.amedigital.ui.clickbus.seat;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final ClickBusSeatSelectionFragment fragment;

    RetryClickListener(ClickBusSeatSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickBusSeatSelectionFragment.retry(this.fragment);
    }
}
