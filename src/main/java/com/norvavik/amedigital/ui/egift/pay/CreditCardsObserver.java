/*
 * Builds the card section of PayEgiftActivity each time the credit-card list changes. A null or
 * empty list shows the add-card prompt. Otherwise the current transaction rules decide whether
 * only cards whose verifiedByAme is true may be listed. The remaining cards are then shown, or, if
 * none pass the filter, a prompt to authorise a card appears. The rules are applied to the
 * activity at the end of every path.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleType;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class CreditCardsObserver<T> implements Observer {
    final PayEgiftActivity activity;

    CreditCardsObserver(PayEgiftActivity payEgiftActivity) {
        this.activity = payEgiftActivity;
    }

    @Override
    public void onChanged(Object obj) {
        showCreditCards((List) obj);
    }

    public final void showCreditCards(List<CreditCard> list) {
        ((TextView) this.activity.findCachedView(ResourceIds.tvcontainerCardTitle)).setVisibility(0);
        // Becomes the card-preferred flag. True restricts the list to verified cards.
        boolean z = false;
        MutableLiveData<Resource<List<TransactionRule>>> transactionRules = this.activity.getViewModel().getTransactionRules();
        if (list != null && !list.isEmpty()) {
            Resource<List<TransactionRule>> rulesResource = transactionRules.getValue();
            // When the rules have not loaded yet or have failed, their data is null and the else
            // branch takes the restrictive choice.
            if ((rulesResource != null ? rulesResource.getData() : null) != null) {
                Resource<List<TransactionRule>> currentRules = transactionRules.getValue();
                List<TransactionRule> rules = currentRules != null ? currentRules.getData() : null;
                if (rules == null) {
                    Intrinsics.throwNpe();
                }
                // a vbaOnly credit card rule restricts the list to verified cards
                for (TransactionRule transactionRule : rules) {
                    // Both conditions must hold. A vbaOnly rule for another payment method leaves
                    // z false.
                    if (Intrinsics.areEqual((Object) transactionRule.getVbaOnly(), (Object) Boolean.valueOf(true)) && transactionRule.getPaymentMethod() == TransactionRuleType.CREDIT_CARD) {
                        z = true;
                        break;
                    }
                }
            } else {
                z = true;
            }
            PayEgiftActivity.setCardPreferred(this.activity, z);
            if (PayEgiftActivity.isCardPreferred(this.activity)) {
                Iterable iterable = list;
                Collection arrayList = new ArrayList();
                for (Object next : iterable) {
                    // Cards with a null or false verified flag are dropped.
                    if (Intrinsics.areEqual((Object) ((CreditCard) next).getVerifiedByAme(), (Object) Boolean.valueOf(true))) {
                        arrayList.add(next);
                    }
                }
                List list2 = (List) arrayList;
                if (!list2.isEmpty()) {
                    PayEgiftActivity.setupCardsOf(this.activity, list2);
                    PayEgiftActivity.showCreditCardListOf(this.activity);
                } else {
                    // Cards exist but none are verified, so the user is prompted to authorise one
                    // instead of seeing an empty list.
                    PayEgiftActivity.showAuthCardPromptOf(this.activity);
                }
            } else {
                PayEgiftActivity.setupCardsOf(this.activity, list);
                PayEgiftActivity.showCreditCardListOf(this.activity);
            }
        } else {
            PayEgiftActivity.showAddCardPromptOf(this.activity);
        }
        // Called on every path, including after the add-card prompt.
        PayEgiftActivity.applyTransactionRulesOf(this.activity, transactionRules);
    }
}
