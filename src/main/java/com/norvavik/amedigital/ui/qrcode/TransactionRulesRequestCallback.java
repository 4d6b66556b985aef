/*
 * Result callback for a transaction-rules request. It extends raw ResultObserver, so onSuccess
 * receives Object and casts it to a List. Every outcome lands on the view model's
 * purchaseRulesResult LiveData: a loaded list becomes a success holding a single rule, a failure
 * becomes an error with the throwable, and a network failure becomes an error with a fixed
 * message.
 */
package com.norvavik.amedigital.ui.qrcode;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleType;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.ArrayList;
import java.util.List;

public final class TransactionRulesRequestCallback extends ResultObserver {
    final QrCodeViewModel viewModel;

    TransactionRulesRequestCallback(QrCodeViewModel qrCodeViewModel) {
        this.viewModel = qrCodeViewModel;
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(Object obj) {
        onRulesLoaded((List) obj);
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable th) {
        this.viewModel.getPurchaseRulesResult().setValue(Resource.factory.error(th));
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onNetworkFailure() {
        // A network failure is published as an ordinary error, not networkError, so observers see
        // the ERROR status with this message.
        this.viewModel.getPurchaseRulesResult().setValue(Resource.factory.error(new Exception("Não foi possível realizar essa operação.")));
    }

    // Publishes the first credit card rule of the list.
    public void onRulesLoaded(List<TransactionRule> list) {
        // A null list publishes a success with null data rather than an error.
        if (list == null) {
            this.viewModel.getPurchaseRulesResult().setValue(Resource.factory.success(null));
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Entries are kept when their payment method is the CREDIT_CARD enum constant, and list
        // order is preserved. For example, a list of other, CREDIT_CARD A and CREDIT_CARD B keeps
        // A and B and publishes A.
        for (Object obj : list) {
            if (((TransactionRule) obj).getPaymentMethod() == TransactionRuleType.CREDIT_CARD) {
                arrayList.add(obj);
            }
        }
        this.viewModel.getPurchaseRulesResult().setValue(Resource.factory.success((TransactionRule) arrayList.get(0)));
    }
}
