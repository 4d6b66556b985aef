/*
 * Handles the transaction-rule load that onCreate starts, and runs the next steps of setup.
 */
package com.norvavik.amedigital.ui.clickbus;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

final class TransactionRuleObserver<T> implements Observer<Resource<CustomTransactionRule>> {
    final ClickBusActivity this$0;

    TransactionRuleObserver(ClickBusActivity $outer) {
        this.this$0 = $outer;
    }

    @Override
    public final void onChanged(Resource<CustomTransactionRule> it) {
        switch (it.getStatus()) {
            case LOADING:
                this.this$0.showLoading();
                return;
            // Every status other than LOADING, errors included, continues setup. When data came
            // back, the rule is stored and its cashback flag goes with the balance request;
            // otherwise balances load with true. Then the seat rule loads and the form fragment is
            // added.
            default:
                this.this$0.hideLoading();
                if (it.getData() != null) {
                    ClickBusActivity.setTransactionRule(this.this$0, it.getData());
                    ClickBusViewModel viewModel = this.this$0.getViewModel();
                    CustomTransactionRule rule = ClickBusActivity.getTransactionRule(this.this$0);
                    viewModel.loadBalances(rule != null ? rule.getCanReceiveCashback() : null);
                } else {
                    this.this$0.getViewModel().loadBalances(true);
                }
                this.this$0.getViewModel().loadClickBusRule();
                ClickBusActivity.runShowInitialFragment(this.this$0);
                return;
        }
    }

}
