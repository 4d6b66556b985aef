package com.norvavik.amedigital.ui.cashin;

import android.view.View;

/**
 * Reloads the card list on click; it does the same as RefreshCardsClickListener, calling the
 * ViewModel's loadCreditCards.
 */
final class ReloadCardsClickListener implements View.OnClickListener {

    ReloadCardsClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.getCashInViewModel().loadCreditCards();
    }

}
