/*
 * Writes the tax-rule query result into the view model's rules LiveData, wrapping a list as a
 * success Resource and a throwable as an error Resource.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class TransactionRulesObserver extends ResultObserver {
    final PayHelpieViewModel viewModel;

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getRules().setValue(Resource.Factory.error(th));
    }

    @Override
    public void onSuccess(Object obj) {
        // The raw override casts to List and delegates to the typed overload.
        onSuccess((List) obj);
    }

    TransactionRulesObserver(PayHelpieViewModel payHelpieViewModel) {
        super();
        this.viewModel = payHelpieViewModel;
    }

    public void onSuccess(List<TransactionRule> list) {
        this.viewModel.getRules().setValue(Resource.Factory.success(list));
    }
}
