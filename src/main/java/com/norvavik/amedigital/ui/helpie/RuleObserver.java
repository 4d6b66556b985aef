/*
 * Reacts to each rule result by storing it on the activity and then requesting the balance that
 * suits it.
 */
package com.norvavik.amedigital.ui.helpie;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

final class RuleObserver implements Observer<Resource<CustomTransactionRule>> {

    private final HelpieActivity activity;

    RuleObserver(HelpieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Resource<CustomTransactionRule> resource) {
        CustomTransactionRule data = resource.getData();
        if (data != null) {
            HelpieActivity.accessSetTransactionRule(activity, data);
            HelpieViewModel viewModel = HelpieActivity.accessViewModel(activity);
            CustomTransactionRule rule = HelpieActivity.accessTransactionRule(activity);
            // The cashback flag selects the total balance (true) or the cash balance (false or
            // null) in BalanceSubscriber.
            viewModel.refreshBalances(rule != null ? rule.getCanReceiveCashback() : null);
        } else {
            // When there is no rule data, it falls back to the total balance.
            HelpieActivity.accessViewModel(activity).refreshBalances(Boolean.valueOf(true));
        }
    }

}
