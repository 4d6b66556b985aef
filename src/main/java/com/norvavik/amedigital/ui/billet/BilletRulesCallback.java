/*
 * Writes the progress of a transaction-rules load into BilletViewModel's rules result as Resource
 * values: loading, success carrying the rule list, or error carrying the thrown cause.
 */
package com.norvavik.amedigital.ui.billet;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class BilletRulesCallback extends ResultObserver {
    final BilletViewModel viewModel;

    BilletRulesCallback(BilletViewModel billetViewModel) {
        super();
        this.viewModel = billetViewModel;
    }

    /**
     * Untyped bridge from ResultObserver: it casts the value to List before the typed overload
     * runs, so a value of another type fails with ClassCastException.
     */
    @Override
    public void onSuccess(Object o) {
        onSuccess((List) o);
    }

    public void onLoading() {
        BilletViewModel.getRulesResult(this.viewModel).setValue(Resource.factory.loading());
    }

    public void onSuccess(List<TransactionRule> list) {
        BilletViewModel.getRulesResult(this.viewModel).setValue(Resource.factory.success(list));
    }

    @Override
    public void onFailure(Throwable th) {
        BilletViewModel.getRulesResult(this.viewModel).setValue(Resource.factory.error(th));
    }
}
