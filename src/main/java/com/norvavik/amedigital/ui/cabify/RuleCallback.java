/*
 * Turns the city tax rule list into a single CustomTransactionRule for the Cabify screen and
 * publishes it on the view model's ruleLiveData. onSuccess derives two flags from the list.
 * onFailure publishes a success with both flags true, so a failed rule load still lets
 * RuleObserver request balances with cashback on, which selects the total balance.
 */
package com.norvavik.amedigital.ui.cabify;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleType;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RuleCallback extends ResultObserver<List<TransactionRule>>
{
    final CabifyViewModel viewModel;
    
    RuleCallback(final CabifyViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public void onSuccess(final List<TransactionRule> rules) {
        this.handleRules(rules);
    }
    
    @Override
    public void onFailure(final Throwable t) {
        final Boolean allowed = Boolean.valueOf(true);
        this.viewModel.getRuleLiveData().setValue(Resource.factory.success(new CustomTransactionRule(allowed, allowed)));
    }
    
    public void handleRules(final List<TransactionRule> list) {
        // Whether any credit card rule is restricted to VBA only.
        Boolean vbaOnlyCreditCard;
        if (list != null) {
            boolean found = false;
            for (final TransactionRule element : list) {
                // Both conditions must hold on the same rule; a VBA-only rule for another payment
                // method does not count.
                if (Intrinsics.areEqual(element.getVbaOnly(), Boolean.valueOf(true)) && element.getPaymentMethod() == TransactionRuleType.CREDIT_CARD) {
                    found = true;
                    break;
                }
            }
            vbaOnlyCreditCard = found;
        }
        else {
            vbaOnlyCreditCard = null;
        }
        // A null list therefore ends up false, the same as an empty list or a list with no match.
        if (vbaOnlyCreditCard == null) {
            vbaOnlyCreditCard = false;
        }
        // Cashback depends on the first cash rule, if there is one.
        TransactionRule cashRule = null;
        if (list != null) {
            for (final TransactionRule element : list) {
                if (element.getPaymentMethod() == TransactionRuleType.CASH) {
                    cashRule = element;
                    break;
                }
            }
        }
        // Example: rules [CREDIT_CARD vbaOnly=true, CASH cashback=true, CASH cashback=false] give
        // (true, true), since only the first CASH rule is read; an empty list gives (false,
        // false).
        final boolean canReceiveCashback = cashRule != null ? cashRule.getCanReceiveCashback() : false;
        this.viewModel.getRuleLiveData().setValue(Resource.factory.success(new CustomTransactionRule(vbaOnlyCreditCard, Boolean.valueOf(canReceiveCashback))));
    }
}
