/*
 * Button click handler that passes its bound LoanOffer to the Function1 callback, ignoring the
 * clicked view.
 */
package com.norvavik.amedigital.ui.loan.offer;

import android.view.View;

import com.norvavik.amedigital.model.LoanOffer;

import kotlin.jvm.functions.Function1;

final class OfferClickListener implements View.OnClickListener {
    /**
     * Raw type; the value returned by invoke is discarded.
     */
    final Function1 clickListener;
    final LoanOffer offer;

    @Override
    public final void onClick(View it) {
        this.clickListener.invoke(this.offer);
    }

    OfferClickListener(LoanOffer loanOffer, Function1 function1) {
        this.offer = loanOffer;
        this.clickListener = function1;
    }
}
