/*
 * Holds the state of the bus ticket payment screen and starts its three requests: credit cards,
 * balance and payment. Each request first sets its loading value or a loading resource, then runs
 * a use case. The use case's callback (CreditCardsCallback, BalanceCallback or
 * TransactionCallback) writes the result back into this model's LiveData for the activity's
 * observers. All three use cases are disposed when the model is cleared.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.clickbus.usecase.MakePaymentUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.ClickBusPaymentRequest;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PayClickBusViewModel extends ViewModel {
    
    private final MakePaymentUseCase payClickBusUseCase;
   
    private MutableLiveData<Resource<Long>> balanceLiveData;
    private MutableLiveData<List<CreditCard>> creditCardsLiveData;
    private MutableLiveData<Resource<Transaction>> transactionLiveData;
    /**
     * Written only by TransactionCallback, which sets it to true when the payment fails with an
     * expired session; pay itself never writes it.
     */
    private MutableLiveData<Boolean> payLoading;
    private MutableLiveData<Boolean> balanceLoading;
    /**
     * The only loading value that starts with a value (false); the others have none until their
     * first request.
     */
    private MutableLiveData<Boolean> creditCardLoading;

    @Override
    protected void onCleared() {
        super.onCleared();
        this.payClickBusUseCase.dispose();
        this.getCreditCardsUseCase.dispose();
        this.getBalancesUseCase.dispose();
    }

    public final MutableLiveData<Resource<Long>> getBalance() {
        return this.balanceLiveData;
    }

    public final MutableLiveData<List<CreditCard>> getCreditCards() {
        return this.creditCardsLiveData;
    }

    public final MutableLiveData<Resource<Transaction>> getTransaction() {
        return this.transactionLiveData;
    }

    public final MutableLiveData<Boolean> getPayLoading() {
        return this.payLoading;
    }

    public final MutableLiveData<Boolean> getBalanceLoading() {
        return this.balanceLoading;
    }

    public final MutableLiveData<Boolean> getCreditCardLoading() {
        return this.creditCardLoading;
    }


    public final void fetchCreditCards() {
        // Set before the request starts; CreditCardsCallback sets it back to false on success and
        // on failure.
        this.creditCardLoading.setValue(true);
        UseCaseExecutor.executeDefault(this.getCreditCardsUseCase, new CreditCardsCallback(this), null, 2, null);
    }

    public final void fetchBalance(Boolean cashOnly) {
        // BalanceCallback clears this flag on both outcomes; it uses cashOnly to pick the cash
        // balance or the total balance.
        this.balanceLoading.setValue(true);
        UseCaseExecutor.executeDefault(this.getBalancesUseCase, new BalanceCallback(this, cashOnly), null, 2, null);
    }

    public final void pay(ClickBusPaymentRequest clickBusPaymentRequest, String sessionId) {
        Intrinsics.checkParameterIsNotNull(clickBusPaymentRequest, "clickBusPaymentRequest");
        Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
        // Published before execute, so observers see loading before any result that
        // TransactionCallback writes.
        this.transactionLiveData.setValue(Resource.factory.loading());
        this.payClickBusUseCase.execute(new TransactionCallback(this), MakePaymentUseCase.Params.FACTORY.create(clickBusPaymentRequest, sessionId));
    }

    /**
     * Kotlin parameter checks reject null use cases before the LiveData holders are built.
     */
    public PayClickBusViewModel(GetCreditCards getCreditCardsUseCase, GetBalanceUseCase getBalancesUseCase, MakePaymentUseCase payClickBusUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(getCreditCardsUseCase, "getCreditCardsUseCase");
        Intrinsics.checkParameterIsNotNull(getBalancesUseCase, "getBalancesUseCase");
        Intrinsics.checkParameterIsNotNull(payClickBusUseCase, "payClickBusUseCase");
        this.getCreditCardsUseCase = getCreditCardsUseCase;
        this.getBalancesUseCase = getBalancesUseCase;
        this.payClickBusUseCase = payClickBusUseCase;
        this.balanceLiveData = new MutableLiveData<>();
        this.creditCardsLiveData = new MutableLiveData<>();
        this.transactionLiveData = new MutableLiveData<>();
        this.payLoading = new MutableLiveData<>();
        this.balanceLoading = new MutableLiveData<>();
        this.creditCardLoading = new MutableLiveData<>();
        this.creditCardLoading.setValue(false);
    }

    private final GetCreditCards getCreditCardsUseCase;
    private final GetBalanceUseCase getBalancesUseCase;

}
