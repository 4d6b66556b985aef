/*
 * On click, asks the wallet fragment to start a new card through onNewCardRequested.
 */
package com.norvavik.amedigital.ui.main.cards;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final HomeWalletFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.onNewCardRequested();
    }

    DismissClickListener(HomeWalletFragment fragment) {
        this.fragment = fragment;
    }
}
