/*
 * On click, reloads either credit cards or addresses, as chosen by the flag fixed at construction,
 * and then closes the fragment's message alert.
 */
package com.norvavik.amedigital.ui.main.cards;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final HomeWalletFragment fragment;
    final boolean cardsMode;

    @Override
    public final void onClick(View view) {
        if (this.cardsMode) {
            fragment.getViewModel().loadCreditCards();
        } else {
            fragment.getViewModel().loadAddresses();
        }
        // The dialog is dismissed only after the reload has been requested.
        fragment.getMessageAlert().dismissDialog();
    }

    ToggleClickListener(HomeWalletFragment fragment, boolean cardsMode) {
        this.fragment = fragment;
        this.cardsMode = cardsMode;
    }
}
