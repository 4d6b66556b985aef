/*
 * Reduces the list of transaction rules to one CustomTransactionRule with two flags and posts it
 * as a success to the view model's rule LiveData.
 */
package com.norvavik.amedigital.ui.helpie;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleType;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class RulesSubscriber extends ResultObserver<List<TransactionRule>> {

    private final HelpieViewModel viewModel;

    RulesSubscriber(HelpieViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<TransactionRule> result) {
        // True when any rule is VBA-only and applies to credit cards; the scan stops at the first
        // match.
        boolean hasVbaCard = false;
        if (result != null) {
            for (TransactionRule rule : result) {
                if (Boolean.TRUE.equals(rule.getVbaOnly()) && rule.getPaymentMethod() == TransactionRuleType.CREDIT_CARD) {
                    hasVbaCard = true;
                    break;
                }
            }
        }
        // Taken from the first cash rule. With no cash rule, or an empty or null list, it stays
        // false, so the cash balance is requested.
        boolean canReceiveCashback = false;
        if (result != null) {
            for (TransactionRule rule : result) {
                if (rule.getPaymentMethod() == TransactionRuleType.CASH) {
                    canReceiveCashback = rule.getCanReceiveCashback();
                    break;
                }
            }
        }
        viewModel.getRuleLiveData().setValue(
                Resource.factory.success(new CustomTransactionRule(Boolean.valueOf(hasVbaCard), Boolean.valueOf(canReceiveCashback))));
    }

    @Override
    public void onFailure(Throwable rootCause) {
        // A failure is still posted as success, with both flags true, so the screen goes on to
        // request and label the total balance.
        viewModel.getRuleLiveData().setValue(
                Resource.factory.success(new CustomTransactionRule(Boolean.valueOf(true), Boolean.valueOf(true))));
    }

}
