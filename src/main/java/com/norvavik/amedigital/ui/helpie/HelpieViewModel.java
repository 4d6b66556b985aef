/*
 * Holds the balance and transaction-rule state for the Helpie screen as LiveData and starts the
 * two use cases that fill them. Results come back through BalanceSubscriber and RulesSubscriber,
 * which write into the LiveData objects exposed here, and the activity observes those.
 */
package com.norvavik.amedigital.ui.helpie;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.taxrule.GetMunicipalTaxRules;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

public final class HelpieViewModel extends ViewModel {

    private final GetBalanceUseCase getBalancesUseCase;
    private final GetMunicipalTaxRules getHelpieRuleUseCase;
    private MutableLiveData<Resource<Long>> balanceLiveData;
    private MutableLiveData<Resource<CustomTransactionRule>> ruleLiveData;

    public HelpieViewModel(GetBalanceUseCase getBalancesUseCase,
                           GetMunicipalTaxRules getHelpieRuleUseCase) {
        super();
        this.getBalancesUseCase = getBalancesUseCase;
        this.getHelpieRuleUseCase = getHelpieRuleUseCase;
        balanceLiveData = new MutableLiveData<>();
        ruleLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both use cases are disposed when the ViewModel is cleared, which ties their work to this
        // ViewModel's lifetime.
        getBalancesUseCase.dispose();
        getHelpieRuleUseCase.dispose();
    }

    public final MutableLiveData<Resource<Long>> getBalanceLiveData() {
        return balanceLiveData;
    }

    public final MutableLiveData<Resource<CustomTransactionRule>> getRuleLiveData() {
        return ruleLiveData;
    }

    public final void refreshBalances(Boolean useTotalBalance) {
        // LOADING is posted before the request starts so the label changes at once; a later result
        // replaces it.
        balanceLiveData.setValue(Resource.factory.loading());
        UseCaseExecutor.execute$default(getBalancesUseCase, new BalanceSubscriber(this, useTotalBalance), null, 2, null);
    }

    public final void loadRule() {
        // The rule result does not reach the balance directly; RuleObserver in the activity reacts
        // to it by calling refreshBalances.
        UseCaseExecutor.execute$default(getHelpieRuleUseCase, new RulesSubscriber(this), null, 2, null);
    }

}
