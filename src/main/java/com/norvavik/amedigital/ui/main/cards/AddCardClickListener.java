/*
 * Closes the wallet fragment's message alert dialog when the attached view is clicked, and does
 * nothing else.
 */
package com.norvavik.amedigital.ui.main.cards;

import android.view.View;

final class AddCardClickListener implements View.OnClickListener {
    final HomeWalletFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.getMessageAlert().dismissDialog();
    }

    AddCardClickListener(HomeWalletFragment fragment) {
        this.fragment = fragment;
    }
}
