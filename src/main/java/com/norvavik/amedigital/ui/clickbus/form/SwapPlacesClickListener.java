/*
 * Click handler that only calls the fragment's clearGoDate and holds nothing but the owning
 * fragment.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import android.view.View;

final class SwapPlacesClickListener implements View.OnClickListener {
    final ClickBusFormFragment owner;

    @Override
    public final void onClick(View view) {
        ClickBusFormFragment.clearGoDate(owner);
    }

    SwapPlacesClickListener(ClickBusFormFragment owner) {
        this.owner = owner;
    }
}
