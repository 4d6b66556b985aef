package com.norvavik.amedigital.ui.cashin;

import android.view.View;

/**
 * Starts a fresh card load through the ViewModel, which first sets the card LiveData to loading.
 */
final class RefreshCardsClickListener implements View.OnClickListener {

    RefreshCardsClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.getCashInViewModel().loadCreditCards();
    }

}
