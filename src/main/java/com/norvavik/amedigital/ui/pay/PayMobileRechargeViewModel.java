/*
 * Holds the recharge payment screen's state as live data and starts three use cases that fill it.
 * loadBalance and loadCreditCards each set their loading flag to true and then run a use case
 * whose callback writes the result and clears the flag. submitMobileRecharge marks the transaction
 * result as loading and lets its callback replace that with success or error. All three use cases
 * are disposed in onCleared.
 */
package com.norvavik.amedigital.ui.pay;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.recharge.RechargeTransactionUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.MobileRechargeRequest;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class PayMobileRechargeViewModel extends ViewModel {
    @NonNull private final GetCreditCards creditCardsUseCase;
    @NonNull private final RechargeTransactionUseCase payMobileRechargeUseCase;
    @NonNull private final GetBalanceUseCase balancesUseCase;
    /**
     * The callbacks write loading flags and results through the getters, which hand out these same
     * live data objects.
     */
    @NonNull private MutableLiveData<Boolean> balanceLoading;
    @NonNull private MutableLiveData<Long> balance;
    @NonNull private MutableLiveData<Boolean> creditCardsLoading;
    @NonNull private MutableLiveData<List<CreditCard>> creditCards;
    /**
     * Moves from loading to success or error for each submitted recharge.
     */
    @NonNull private MutableLiveData<Resource<Transaction>> transactionResult;

    /**
     * Called once the view model is no longer used; each of the three use cases is disposed here.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        this.payMobileRechargeUseCase.dispose();
        this.creditCardsUseCase.dispose();
        this.balancesUseCase.dispose();
    }

    @NonNull
    public final MutableLiveData<Long> getBalance() {
        return this.balance;
    }

    @NonNull
    public final MutableLiveData<List<CreditCard>> getCreditCards() {
        return this.creditCards;
    }

    @NonNull
    public final MutableLiveData<Resource<Transaction>> getTransactionResult() {
        return this.transactionResult;
    }

    @NonNull
    public final MutableLiveData<Boolean> getBalanceLoading() {
        return this.balanceLoading;
    }

    @NonNull
    public final MutableLiveData<Boolean> getCreditCardsLoading() {
        return this.creditCardsLoading;
    }

    public final void loadBalance() {
        // The flag is set before the use case starts, so the callback's false comes after this
        // true.
        this.balanceLoading.setValue(true);
        // execute$default fills the omitted second argument with its default; the 2 is the bit
        // mask marking that argument as omitted.
        UseCaseExecutor.execute$default(this.balancesUseCase, new BalanceUseCaseCallback(this), null, 2, null);
    }

    public final void loadCreditCards() {
        this.creditCardsLoading.setValue(true);
        UseCaseExecutor.execute$default(this.creditCardsUseCase, new CreditCardsUseCaseCallback(this), null, 2, null);
    }

    public final void submitMobileRecharge(@NonNull MobileRechargeRequest mobileRechargeRequest) {
        // Observers see loading first; the callback later overwrites it with success or error.
        this.transactionResult.setValue(Resource.factory.loading());
        // Parameters are built from the request through the companion factory.
        this.payMobileRechargeUseCase.execute(new TransactionUseCaseCallback(this), RechargeTransactionUseCase.Params.Companion.create(mobileRechargeRequest));
    }

    public PayMobileRechargeViewModel(GetCreditCards getCreditCardsUseCase, RechargeTransactionUseCase payMobileRechargeUseCase, GetBalanceUseCase getBalancesUseCase) {
        this.creditCardsUseCase = getCreditCardsUseCase;
        this.payMobileRechargeUseCase = payMobileRechargeUseCase;

        this.balancesUseCase = getBalancesUseCase;
        // balance and balanceLoading hold no value until loadBalance runs.
        this.balanceLoading = new MutableLiveData();
        this.balance = new MutableLiveData();
        this.creditCardsLoading = new MutableLiveData();
        this.creditCards = new MutableLiveData();
        this.transactionResult = new MutableLiveData();
        // Only creditCardsLoading gets an initial false; the other live data start unset.
        this.creditCardsLoading.setValue(false);
    }
}
