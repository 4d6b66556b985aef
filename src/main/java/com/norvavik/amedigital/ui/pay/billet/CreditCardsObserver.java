/*
 * Takes the observed credit card list and picks what the activity shows: the no-card state, a
 * warning, or a card list. The list is first stored on the activity through setCreditCards.
 */
package com.norvavik.amedigital.ui.pay.billet;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.CreditCard;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class CreditCardsObserver implements Observer {
    final PayBilletActivity activity;

    CreditCardsObserver(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public void onChanged(Object cards) {
        showCards((List) cards);
    }

    public final void showCards(List<CreditCard> creditCards) {
        // A null list and an empty list both lead to the no-card state, and setCreditCards is not
        // called.
        if (creditCards == null || creditCards.isEmpty()) {
            PayBilletActivity.showNoCreditCardFromActivity(activity);
        } else if (PayBilletActivity.getViewModel(activity).isLoading()) {
            ArrayList arrayList = new ArrayList();
            for (Object next : creditCards) {
                if (Intrinsics.areEqual(((CreditCard) next).getVerifiedByAme(), Boolean.valueOf(true))) {
                    arrayList.add(next);
                }
            }
            List list = (List) arrayList;
            // If the filter removed every card, the warning is shown and the stored card list is
            // left as it was.
            if (list.isEmpty()) {
                PayBilletActivity.showVbaWarningFromActivity(activity);
                return;
            }
            PayBilletActivity.setCreditCards(activity, list);
            PayBilletActivity.showCreditCardListFromActivity(activity);
        } else {
            // Otherwise the whole list, unverified cards included, is stored and shown.
            PayBilletActivity.setCreditCards(activity, creditCards);
            PayBilletActivity.showCreditCardListFromActivity(activity);
        }
    }
}
