/*
 * Click handler that only calls the fragment's clearBackDate and holds nothing but the fragment.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import android.view.View;

final class SearchButtonClickListener implements View.OnClickListener {
    final ClickBusFormFragment owner;

    @Override
    public final void onClick(View view) {
        ClickBusFormFragment.clearBackDate(owner);
    }

    SearchButtonClickListener(ClickBusFormFragment owner) {
        this.owner = owner;
    }
}
