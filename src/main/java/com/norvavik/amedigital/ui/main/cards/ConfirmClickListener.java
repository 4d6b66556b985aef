/*
 * On click, first dismisses the fragment's message alert and then asks its view model to load the
 * credit cards again.
 */
package com.norvavik.amedigital.ui.main.cards;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final HomeWalletFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.getMessageAlert().dismissDialog();
        fragment.getViewModel().loadCreditCards();
    }

    ConfirmClickListener(HomeWalletFragment fragment) {
        this.fragment = fragment;
    }
}
