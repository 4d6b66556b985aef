/*
 * Receives the tax rule list from the use case and turns it into Resource values on the view
 * model's state. On success it publishes the first rule whose payment method is CREDIT_CARD, or a
 * success with null data when none matches or the list is null. Failures become error resources
 * and network failures become netError.
 */
package com.norvavik.amedigital.ui.myaccount.plandata;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.TransactionRuleAmePlus;
import com.norvavik.amedigital.model.enums.CashType;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.Iterator;
import java.util.List;

public final class PlanAccountDataCallback extends ResultObserver {
    final PlanAccountDataViewModel viewModel;

    PlanAccountDataCallback(PlanAccountDataViewModel planAccountDataViewModel) {
        this.viewModel = planAccountDataViewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        findCreditCardRule((List) obj);
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getState().setValue(Resource.factory.error(th));
    }

    @Override
    public void onNetworkFailure() {
        this.viewModel.getState().setValue(Resource.factory.netError());
    }

    // Publishes the credit card rule, or an empty success when there is none.
    public void findCreditCardRule(List<TransactionRuleAmePlus> list) {
        TransactionRuleAmePlus creditCardRule = null;
        // A null list skips the scan and leads to the empty success.
        if (list != null) {
            Iterator<TransactionRuleAmePlus> iterator = list.iterator();
            TransactionRuleAmePlus rule;
            // Linear scan that stops at the first match; null entries are passed over because
            // their cash type stays null. Example: for [null, debit rule, card rule A, card rule
            // B] the scan publishes A.
            while (true) {
                if (!iterator.hasNext()) {
                    // Reaching the end without a match leaves rule null, so an empty list also
                    // yields success(null).
                    rule = null;
                    break;
                }
                rule = iterator.next();
                CashType cashType = null;
                if (rule != null) {
                    cashType = rule.getPaymentMethod();
                }
                if (cashType == CashType.CREDIT_CARD) {
                    break;
                }
            }
            creditCardRule = rule;
        }
        if (creditCardRule != null) {
            this.viewModel.getState().setValue(Resource.factory.success(creditCardRule));
        } else {
            // Published as SUCCESS, not as an error, so the screen only hides its loading view.
            this.viewModel.getState().setValue(Resource.factory.success(null));
        }
    }
}
