/*
 * Turns the federal tax rule list fetched by loadTransactionRules into one CustomTransactionRule
 * on customTransactionRule. The first flag says whether a VBA-only credit card rule exists, and
 * the second copies canReceiveCashback from the first CASH rule. A failed fetch still posts a
 * success.
 */
package com.norvavik.amedigital.ui.clickbus;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleType;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TransactionRulesObserver extends ResultObserver {
    final ClickBusViewModel viewModel;

    TransactionRulesObserver(ClickBusViewModel clickBusViewModel) {
        this.viewModel = clickBusViewModel;
    }

    @Override
    public void onSuccess(Object list) {
        // Receives a raw Object because the base type is raw, so a result that is not a List would
        // fail the cast here.
        handleTransactionRules((List) list);
    }

    @Override
    public void onFailure(Throwable th) {
        // A failed fetch posts success with both flags true rather than an error, so the screen
        // never gets an error state from this observer.
        this.viewModel.getCustomTransactionRule().setValue(Resource.FACTORY.success(new CustomTransactionRule(Boolean.valueOf(true), Boolean.valueOf(true))));
    }

    public void handleTransactionRules(List<TransactionRule> list) {
        TransactionRule transactionRule = null;
        Boolean valueOf;
        if (list != null) {
            // true when some rule is VBA-only for credit card payments
            boolean hasVbaCreditCard = false;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<TransactionRule> it = list.iterator();
                while (it.hasNext()) {
                    TransactionRule rule = it.next();
                    if (Intrinsics.areEqual(rule.getVbaOnly(), Boolean.valueOf(true)) && rule.getPaymentMethod() == TransactionRuleType.CREDIT_CARD) {
                        hasVbaCreditCard = true;
                        break;
                    }
                }
            }
            valueOf = Boolean.valueOf(hasVbaCreditCard);
        } else {
            valueOf = null;
        }
        // A null list leaves the first flag null at this point, so it is turned into false.
        if (valueOf == null) {
            valueOf = Boolean.valueOf(false);
        }
        if (list != null) {
            Iterator<TransactionRule> it = list.iterator();
            while (it.hasNext()) {
                TransactionRule next = it.next();
                if (next.getPaymentMethod() == TransactionRuleType.CASH) {
                    transactionRule = next;
                    break;
                }
            }
        }
        // With no CASH rule the second flag is false, and only the first CASH rule is read. For
        // example, [CASH with cashback, CREDIT_CARD VBA-only] gives (true, true), and an empty
        // list gives (false, false).
        boolean booleanValue = transactionRule != null ? transactionRule.getCanReceiveCashback() : false;
        this.viewModel.getCustomTransactionRule().setValue(Resource.FACTORY.success(new CustomTransactionRule(valueOf, Boolean.valueOf(booleanValue))));
    }
}
