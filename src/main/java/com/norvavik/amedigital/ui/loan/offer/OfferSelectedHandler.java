/*
 * Function object that forwards a selected LoanOffer to the fragment's onOfferClicked and returns
 * Unit.
 */
package com.norvavik.amedigital.ui.loan.offer;

import com.norvavik.amedigital.model.LoanOffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OfferSelectedHandler extends Lambda<Unit> implements Function1<LoanOffer, Unit> {
    final LoanAmountOfPlotsFragment fragment;

    @Override
    public Unit invoke(LoanOffer offer) {
        onOfferSelected(offer);
        return Unit.INSTANCE;
    }

    public final void onOfferSelected(LoanOffer it) {
        // A null offer fails here with an exception before the fragment is reached.
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.fragment.onOfferClicked(it);
    }

    OfferSelectedHandler(LoanAmountOfPlotsFragment loanFragment) {
        // Arity 1 matches the single LoanOffer argument of invoke.
        super(1);
        this.fragment = loanFragment;
    }
}
