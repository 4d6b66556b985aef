/*
 * Holds the billet payment screen's state in LiveData fields and starts the four use cases it is
 * built with. Each load method first publishes a loading value, either a loading Resource or true.
 * It then starts its use case with a callback that later writes the result or failure into the
 * matching LiveData. payBillet follows the same pattern for the transaction. The loading and
 * load-finished flags are plain fields set by the screen, and none of the loads change them.
 */
package com.norvavik.amedigital.ui.pay.billet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.billpayment.PayBilletUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.model.BilletPaymentRequest;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BilletPaymentViewModel extends ViewModel {
    /**
     * Available cash balance: null after a response without a cash balance, and 0 after a failed
     * lookup.
     */
    private MutableLiveData<Long> balance;
    private MutableLiveData<Boolean> balanceLoading;
    private MutableLiveData<List<CreditCard>> creditCards;
    private MutableLiveData<Boolean> creditCardsLoading;
    private final GetBalanceUseCase getBalancesUseCase;
    private final GetCreditCards getCreditCardsUseCase;
    private final GetUserUseCase getCustomerUseCase;
    /**
     * Plain flag that only setLoading changes; it is not observable.
     */
    private boolean loading;
    private final PayBilletUseCase payBankSlipUseCase;
    private MutableLiveData<Resource<Transaction>> transactionState;
    private MutableLiveData<Resource<User>> userState;

    public final void setLoading(boolean z) {
        this.loading = z;
    }

    /**
     * Whether the card load ended with a card the billet can be paid with, and whether the user
     * load ended: kept for the screen, like loading.
     */
    private boolean loadCardFinished;
    private boolean loadUserFinished;

    public final void saveLoadCardFinished(boolean finished) {
        this.loadCardFinished = finished;
    }

    public final void saveLoadUserFinished(boolean finished) {
        this.loadUserFinished = finished;
    }

    public BilletPaymentViewModel(PayBilletUseCase payBilletUseCase, GetCreditCards getCreditCards, GetBalanceUseCase getBalanceUseCase, GetUserUseCase getUserUseCase) {
        // The Kotlin checks throw at construction if any use case is null.
        Intrinsics.checkParameterIsNotNull(payBilletUseCase, "payBankSlipUseCase");
        Intrinsics.checkParameterIsNotNull(getCreditCards, "getCreditCardsUseCase");
        Intrinsics.checkParameterIsNotNull(getBalanceUseCase, "getBalancesUseCase");
        Intrinsics.checkParameterIsNotNull(getUserUseCase, "getCustomerUseCase");
        this.payBankSlipUseCase = payBilletUseCase;
        this.getCreditCardsUseCase = getCreditCards;
        this.getBalancesUseCase = getBalanceUseCase;
        this.getCustomerUseCase = getUserUseCase;
        // Each LiveData starts with no value, so observers receive nothing until the matching load
        // or payment sets one.
        this.transactionState = new MutableLiveData<>();
        this.userState = new MutableLiveData<>();
        this.balanceLoading = new MutableLiveData<>();
        this.balance = new MutableLiveData<>();
        this.creditCardsLoading = new MutableLiveData<>();
        this.creditCards = new MutableLiveData<>();
    }

    public final MutableLiveData<Long> getBalance() {
        return this.balance;
    }

    public final MutableLiveData<Resource<Transaction>> getTransaction() {
        return this.transactionState;
    }

    public final MutableLiveData<List<CreditCard>> getCreditCards() {
        return this.creditCards;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void loadUser() {
        // The loading Resource is published before the use case starts, so observers see loading
        // before any result; UserCallback later writes success or error into the same LiveData.
        this.userState.setValue(Resource.factory.loading());
        UseCaseExecutor.executeDefault(this.getCustomerUseCase, new UserCallback(this), null, 2, null);
    }

    public final MutableLiveData<Resource<User>> getUser() {
        return this.userState;
    }

    public final MutableLiveData<Boolean> getBalanceLoading() {
        return this.balanceLoading;
    }

    public final MutableLiveData<Boolean> getCreditCardsLoading() {
        return this.creditCardsLoading;
    }

    public final void loadBalance() {
        // The flag is raised before the lookup, and BilletBalanceCallback clears it on both
        // success and failure.
        this.balanceLoading.setValue(Boolean.valueOf(true));
        UseCaseExecutor.executeDefault(this.getBalancesUseCase, new BilletBalanceCallback(this), null, 2, null);
    }

    public final void loadCreditCards() {
        // BilletCreditCardsCallback clears this flag on both success and failure.
        this.creditCardsLoading.setValue(Boolean.valueOf(true));
        UseCaseExecutor.executeDefault(this.getCreditCardsUseCase, new BilletCreditCardsCallback(this), null, 2, null);
    }

    @Override
    protected void onCleared() {
        // Runs when the view model's owner is gone for good; all four use cases are disposed here,
        // so none of them should be started afterwards.
        super.onCleared();
        this.payBankSlipUseCase.dispose();
        this.getCreditCardsUseCase.dispose();
        this.getBalancesUseCase.dispose();
        this.getCustomerUseCase.dispose();
    }

    public final void payBillet(BilletPaymentRequest billetPaymentRequest) {
        Intrinsics.checkParameterIsNotNull(billetPaymentRequest, "billetPaymentRequest");
        // The transaction is marked loading first; BilletTransactionCallback then writes success
        // or error, and writes loadingState when onComplete is called.
        this.transactionState.setValue(Resource.factory.loading());
        // Unlike the loads, this calls execute directly with parameters built from the request.
        this.payBankSlipUseCase.execute(new BilletTransactionCallback(this), PayBilletUseCase.Params.FACTORY.create(billetPaymentRequest));
    }
}
