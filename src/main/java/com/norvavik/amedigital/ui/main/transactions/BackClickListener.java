/*
 * Click handler that pops the host fragment's child back stack, undoing the last
 * replaceMenuFragment call.
 */
package com.norvavik.amedigital.ui.main.transactions;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final HomeTransactionsFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.getChildFragmentManager().popBackStack();
    }

    BackClickListener(HomeTransactionsFragment transactionsFragment) {
        this.fragment = transactionsFragment;
    }
}
