/*
 * Responds to each credit card list emitted for PayHelpieActivity by choosing what the activity
 * shows: the no-card state, a card list, or an authorisation prompt. The choice reads the
 * transaction rules currently held in the activity's view model and stores the result with
 * setCardFlag. Every call then ends by handing the same rules LiveData to observeTransactionRules.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleType;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * onChanged takes a raw Object and casts it to a List, so a value of any other type throws
 * ClassCastException.
 */
final class PayCreditCardsObserver<T> implements Observer {
    final PayHelpieActivity activity;

    @Override
    public void onChanged(Object obj) {
        observeCreditCards((List) obj);
    }

    PayCreditCardsObserver(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }

    /**
     * Chooses which card list or empty state to show. Cards must be verified by Ame when the rules
     * are missing or include a VBA-only credit card rule; otherwise every card is listed.
     */
    public final void observeCreditCards(List<CreditCard> creditCards) {
        TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvcontainerCardTitle);
        // The card section title is made visible on every emission, whichever state follows.
        textView.setVisibility(0);
        // The rules are read from the LiveData's current value and not observed here, so a change
        // to the rules alone does not run this choice again.
        MutableLiveData<Resource<List<TransactionRule>>> rules = activity.getViewModel().getRules();

        // A null list and an empty list both show the no-card state.
        if (creditCards == null || creditCards.isEmpty()) {
            PayHelpieActivity.triggerShowNoCreditCard(activity);
        } else {
            PayHelpieActivity payHelpieActivity = activity;
            // Flag is set when no rules are loaded yet or a VBA-only credit card rule exists
            boolean cardFlag = false;
            // Example: the rules [vbaOnly=true, CREDIT_CARD] set the flag. The rules
            // [vbaOnly=true, another payment method] or [vbaOnly=null, CREDIT_CARD] leave it
            // false, and then every card is listed.
            Resource<List<TransactionRule>> rulesResource = rules.getValue();
            if ((rulesResource != null ? rulesResource.getData() : null) != null) {
                Resource<List<TransactionRule>> currentRules = rules.getValue();
                List<TransactionRule> data = currentRules != null ? currentRules.getData() : null;
                for (TransactionRule transactionRule : data) {
                    // areEqual compares against a boxed true, so a null vbaOnly counts as false.
                    if (Intrinsics.areEqual(transactionRule.getVbaOnly(), Boolean.valueOf(true))
                            && transactionRule.getPaymentMethod() == TransactionRuleType.CREDIT_CARD) {
                        cardFlag = true;
                        break;
                    }
                }
            } else {
                cardFlag = true;
            }
            PayHelpieActivity.setCardFlag(payHelpieActivity, cardFlag);
            // Reads back the flag just stored, so the activity's copy drives the choice.
            if (PayHelpieActivity.getCardFlag(activity)) {
                List verifiedCards = new ArrayList();
                for (CreditCard card : creditCards) {
                    // A null verified flag counts as not verified. Example: cards A (true), B
                    // (null) and C (false) give [A].
                    if (Intrinsics.areEqual(card.getVerifiedByAme(), Boolean.valueOf(true))) {
                        verifiedCards.add(card);
                    }
                }
                // Same as !verifiedCards.isEmpty().
                if (true ^ verifiedCards.isEmpty()) {
                    PayHelpieActivity.setupCardAdapter(activity, verifiedCards);
                    PayHelpieActivity.triggerShowCreditCard(activity);
                } else {
                    // Cards exist but none is verified, so the user is asked to authorise one.
                    PayHelpieActivity.triggerShowAuthRequired(activity);
                }
            } else {
                // The full list is used as it came, unverified cards included.
                PayHelpieActivity.setupCardAdapter(activity, creditCards);
                PayHelpieActivity.triggerShowCreditCard(activity);
            }
        }
        // Runs on every branch, including the no-card state, so rules are always observed after a
        // card update.
        PayHelpieActivity.observeTransactionRules(activity, rules);
    }
}
