/*
 * On click, asks the wallet fragment to begin authentication through onAuthRequested.
 */
package com.norvavik.amedigital.ui.main.cards;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final HomeWalletFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.onAuthRequested();
    }

    RetryClickListener(HomeWalletFragment fragment) {
        this.fragment = fragment;
    }
}
