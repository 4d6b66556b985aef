/*
 * Holds the plan's credit card rule as observable state. fetchPlanData publishes loading and then
 * runs the tax rule use case with a PlanAccountDataCallback, which writes the outcome back into
 * the same LiveData. The use case is disposed when the view model is cleared.
 */
package com.norvavik.amedigital.ui.myaccount.plandata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.taxrule.GetTaxRulesAmePlus;
import com.norvavik.amedigital.model.TransactionRuleAmePlus;
import com.norvavik.amedigital.ui.utils.Resource;

public final class PlanAccountDataViewModel extends ViewModel {
    private final GetTaxRulesAmePlus getCustomerUseCaseTransaction;
    private MutableLiveData<Resource<TransactionRuleAmePlus>> state;

    public PlanAccountDataViewModel(GetTaxRulesAmePlus getTaxRulesAmePlus) {
        this.getCustomerUseCaseTransaction = getTaxRulesAmePlus;
        this.state = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<TransactionRuleAmePlus>> getState() {
        return this.state;
    }

    public final void fetchPlanData() {
        // setValue is LiveData's main-thread setter, so fetchPlanData must be called on the main
        // thread, as the activity and both retry listeners do.
        this.state.setValue(Resource.factory.loading());
        UseCaseExecutor.execute$default(this.getCustomerUseCaseTransaction, new PlanAccountDataCallback(this), null, 2, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Release of the use case is tied to the view model's lifetime, not the activity's, so a
        // configuration change does not trigger it.
        this.getCustomerUseCaseTransaction.dispose();
    }
}
