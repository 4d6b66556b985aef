/*
 * Reacts to a new credit card list. It shows the card section title, decides whether to show the
 * rules warning, filters to verified cards when the activity asks for that, and then shows the
 * cards or an empty state. It reads the current rules from the view model's LiveData at that
 * moment instead of observing them, and hands that LiveData to the activity at the end.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleType;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class CreditCardsObserver<T> implements Observer<List<? extends CreditCard>> {
    final PayCabifyVoucherActivity activity;

    CreditCardsObserver(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    public final void updateCreditCards(List<CreditCard> cards) {
        TextView textView = (TextView) this.activity.findViewCached(R.id.tvcontainerCardTitle);
        textView.setVisibility(0);
        MutableLiveData<Resource<List<TransactionRule>>> cabifyRules = this.activity.getViewModel().getCabifyRules();
        // A null or empty list skips both the warning and the filter and goes straight to the
        // no-cards state.
        if (!(cards == null || cards.isEmpty())) {
            PayCabifyVoucherActivity payCabifyVoucherActivity = this.activity;
            // Warn when the rules are not loaded or a credit card rule only accepts verified cards
            boolean showWarning = true;
            Resource<List<TransactionRule>> rulesResource = cabifyRules.getValue();
            // With no rules resource or no data yet, the warning stays on.
            if ((rulesResource != null ? rulesResource.getData() : null) != null) {
                Resource<List<TransactionRule>> currentRules = cabifyRules.getValue();
                List<TransactionRule> data = currentRules != null ? currentRules.getData() : null;
                if ((data instanceof Collection) && data.isEmpty()) {
                    showWarning = false;
                } else {
                    // Scans for the first rule whose vbaOnly is true and whose payment method is
                    // CREDIT_CARD. For example, with a card rule whose vbaOnly is false followed
                    // by a card rule whose vbaOnly is true, the scan skips the first rule and
                    // stops at the second with the warning on; a list with no such rule ends the
                    // loop with the warning off.
                    Iterator<TransactionRule> it = data.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            TransactionRule transactionRule = it.next();
                            // A null vbaOnly counts as not true, so such a rule never triggers the
                            // warning.
                            if (!Intrinsics.areEqual(transactionRule.getVbaOnly(), true) || transactionRule.getPaymentMethod() != TransactionRuleType.CREDIT_CARD) {
                                continue;
                            } else {
                                showWarning = true;
                                break;
                            }
                        } else {
                            showWarning = false;
                            break;
                        }
                    }
                }
            }
            PayCabifyVoucherActivity.showRulesWarning(payCabifyVoucherActivity, showWarning);
            if (PayCabifyVoucherActivity.isVerifiedCardsOnly(this.activity)) {
                ArrayList arrayList = new ArrayList();
                for (CreditCard creditCard : cards) {
                    // Only cards whose verified flag is exactly true are kept; null counts as
                    // unverified.
                    if (Intrinsics.areEqual(creditCard.getVerifiedByAme(), true)) {
                        arrayList.add(creditCard);
                    }
                }
                // If the filter leaves nothing, the no-verified-cards state is shown in place of
                // the list even though cards exist.
                if (!arrayList.isEmpty()) {
                    PayCabifyVoucherActivity.showCreditCards(this.activity, arrayList);
                    PayCabifyVoucherActivity.showCreditCardsContainer(this.activity);
                } else {
                    PayCabifyVoucherActivity.showNoVerifiedCards(this.activity);
                }
            } else {
                PayCabifyVoucherActivity.showCreditCards(this.activity, cards);
                PayCabifyVoucherActivity.showCreditCardsContainer(this.activity);
            }
        } else {
            PayCabifyVoucherActivity.showNoCreditCards(this.activity);
        }
        // Runs on both branches, the empty-list case included, after the cards have been handled.
        PayCabifyVoucherActivity.updateCabifyRules(this.activity, cabifyRules);
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<? extends CreditCard> list) {
        updateCreditCards((List<CreditCard>) list);
    }
}
