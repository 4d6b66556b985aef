/*
 * Delivers the result of loadClickBusRule into clickBusRule, replacing the loading value posted
 * before the call with a success Resource holding the rule or an error Resource holding the cause.
 */
package com.norvavik.amedigital.ui.clickbus;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.clickbus.ClickBusRule;
import com.norvavik.amedigital.ui.utils.Resource;

public final class ClickBusRuleObserver extends ResultObserver<ClickBusRule> {
    final ClickBusViewModel viewModel;

    ClickBusRuleObserver(ClickBusViewModel clickBusViewModel) {
        this.viewModel = clickBusViewModel;
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getClickBusRule().setValue(Resource.FACTORY.error(th));
    }

    @Override
    public void onSuccess(ClickBusRule clickBusRule) {
        this.viewModel.getClickBusRule().setValue(Resource.FACTORY.success(clickBusRule));
    }
}
