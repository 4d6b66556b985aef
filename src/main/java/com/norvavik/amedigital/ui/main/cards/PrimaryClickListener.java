/*
 * On click, asks the wallet fragment's view model to load addresses.
 */
package com.norvavik.amedigital.ui.main.cards;

import android.view.View;

final class PrimaryClickListener implements View.OnClickListener {
    final HomeWalletFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().loadAddresses();
    }

    PrimaryClickListener(HomeWalletFragment fragment) {
        this.fragment = fragment;
    }
}
