/*
 * Decides which card section the payment activity shows once the card list arrives. It shows
 * registration when there are no cards, only verified cards when rules demand them, and the full
 * list otherwise. Whether a card must be selected comes from the current value of the rules
 * LiveData, read synchronously here. After deciding, it always hands that same LiveData to the
 * activity to observe, whatever the card outcome.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleType;
import com.norvavik.amedigital.ui.utils.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class CreditCardListObserver<T> implements Observer<List<CreditCard>> {
    final PayIngresseActivity activity;
    
    CreditCardListObserver(PayIngresseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(List<CreditCard> list) {
        final TextView textView = (TextView)activity.findCachedView(ResourceIds.tvcontainerCardTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvcontainerCardTitle");
        textView.setVisibility(0);
        // Rules LiveData obtained through the activity. Only its current value is read here; the
        // same object is passed to observeTransactionRules at the end.
        final MutableLiveData<Resource<List<TransactionRule>>> rules = activity.createOkClickListener().getRules();
        final PayIngresseActivity activity = this.activity;
        // A null or empty list goes straight to the register-card view.
        if (list != null && (list.isEmpty() ^ true)) {
            final Resource<List<TransactionRule>> s = rules.getValue();
            List<TransactionRule> iterable = null;
            if (s != null) {
                iterable = s.getData();
            }
            // When no rules have loaded yet, selection falls back to true, so only verified cards
            // are offered.
            if (iterable != null) {
                final Resource<List<TransactionRule>> s2 = rules.getValue();
                List<TransactionRule> iterable2;
                if (s2 != null) {
                    iterable2 = s2.getData();
                }
                else {
                    iterable2 = null;
                }
                if (iterable2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // a card must be selected when any credit card rule is restricted to verified cards
                boolean b3 = false;
                if (!(iterable2 instanceof Collection) || !iterable2.isEmpty()) {
                    final Iterator<TransactionRule> iterator = iterable2.iterator();
                    while (iterator.hasNext()) {
                        final TransactionRule rule = iterator.next();
                        if (Intrinsics.areEqual(rule.getVbaOnly(), true) && rule.getPaymentMethod() == TransactionRuleType.CREDIT_CARD) {
                            b3 = true;
                            break;
                        }
                    }
                }
                PayIngresseActivity.access$setCardSelected(activity, b3);
            }
            else {
                PayIngresseActivity.access$setCardSelected(activity, true);
            }
            // Example: with a CREDIT_CARD rule marked vbaOnly and cards A (verified) and B (not
            // verified), only A is shown. If no card is verified, the card-authorization view
            // appears instead.
            if (PayIngresseActivity.access$isCardSelected(this.activity)) {
                final ArrayList<CreditCard> list2 = new ArrayList<CreditCard>();
                for (final CreditCard creditCard : list) {
                    if (Intrinsics.areEqual(creditCard.getVerifiedByAme(), true)) {
                        list2.add(creditCard);
                    }
                }
                if (list2.isEmpty() ^ true) {
                    PayIngresseActivity.access$showCreditCards(this.activity, list2);
                    PayIngresseActivity.access$showCreditCardView(this.activity);
                }
                else {
                    PayIngresseActivity.access$showAuthCardView(this.activity);
                }
            }
            else {
                PayIngresseActivity.access$showCreditCards(this.activity, list);
                PayIngresseActivity.access$showCreditCardView(this.activity);
            }
        }
        else {
            PayIngresseActivity.access$showRegisterCardView(this.activity);
        }
        // Runs in every branch, including the register-card one.
        PayIngresseActivity.access$observeTransactionRules(this.activity, rules);
    }
}
