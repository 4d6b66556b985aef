/*
 * Holds the payment screen's state as LiveData and starts the four use cases that fill it: credit
 * cards, balance, transaction rules and the payment itself. Each load method sets its loading
 * value first and hands its use case a subscriber that writes the result back into the matching
 * LiveData, so the activity only observes these holders. The use cases are disposed together when
 * the view model is cleared.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.cabify.usecase.CreateCabifyPaymentUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetCityTaxRules;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.request.CabifyPaymentRequest;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CabifyVoucherViewModel extends ViewModel {
    private MutableLiveData<Resource<Long>> balance;
    /**
     * Unlike creditCardsLoading, this flag gets no initial value, so observers see null until
     * loadBalance runs.
     */
    private MutableLiveData<Boolean> balanceLoading;
    private final GetBalanceUseCase getBalancesUseCase;
    private final GetCityTaxRules getCabifyRuleUseCase;
    private MutableLiveData<Resource<List<TransactionRule>>> cabifyRules;
    private MutableLiveData<List<CreditCard>> creditCards;
    private MutableLiveData<Boolean> creditCardsLoading;
    private final GetCreditCards getCreditCardsUseCase;
    private final CreateCabifyPaymentUseCase payCabifyVoucherUseCase;
    private MutableLiveData<Resource<Transaction>> transaction;

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        this.payCabifyVoucherUseCase.dispose();
        this.getCreditCardsUseCase.dispose();
        this.getBalancesUseCase.dispose();
        this.getCabifyRuleUseCase.dispose();
    }

    public final MutableLiveData<Resource<Long>> getBalance() {
        return this.balance;
    }

    public final void loadCabifyRules() {
        // Rules have no loading flag; the result lands in cabifyRules through the rules
        // subscriber.
        UseCaseExecutor.execute$default(this.getCabifyRuleUseCase, new CabifyRulesSubscriber(this), null, 2, null);
    }

    public final MutableLiveData<List<CreditCard>> getCreditCards() {
        return this.creditCards;
    }

    public final MutableLiveData<Resource<Transaction>> getTransaction() {
        return this.transaction;
    }

    public final MutableLiveData<Resource<List<TransactionRule>>> getCabifyRules() {
        return this.cabifyRules;
    }

    public final MutableLiveData<Boolean> getBalanceLoading() {
        return this.balanceLoading;
    }

    public final MutableLiveData<Boolean> getCreditCardsLoading() {
        return this.creditCardsLoading;
    }

    public final void loadCreditCards() {
        // Set to true before the call; CreditCardsSubscriber sets it back to false on both success
        // and failure.
        this.creditCardsLoading.setValue(true);
        UseCaseExecutor.execute$default(this.getCreditCardsUseCase, new CreditCardsSubscriber(this), null, 2, null);
    }

    public static /* synthetic */ void loadBalance$default(CabifyVoucherViewModel cabifyVoucherViewModel, Boolean bool, int mask, Object obj) {
        // Bit 1 of the mask marks the flag as omitted, so it becomes true and the total balance is
        // requested; for example, mask 1 passes true, and mask 0 passes the given value, even
        // null.
        if ((mask & 1) != 0) {
            bool = true;
        }
        cabifyVoucherViewModel.loadBalance(bool);
    }

    public final void loadBalance(Boolean isTotalBalanceFlag) {
        // Each call builds a new BalanceSubscriber holding its own flag, which decides between the
        // total and the cash balance.
        this.balanceLoading.setValue(true);
        UseCaseExecutor.execute$default(this.getBalancesUseCase, new BalanceSubscriber(this, isTotalBalanceFlag), null, 2, null);
    }

    public final void payWithCabify(CabifyPaymentRequest cabifyPaymentRequest) {
        // Published first, so observers see a loading state before PayCabifyVoucherSubscriber
        // replaces it with success or error.
        this.transaction.setValue(Resource.Factory.loading());
        this.payCabifyVoucherUseCase.execute(new PayCabifyVoucherSubscriber(this), CreateCabifyPaymentUseCase.Params.Companion.of(cabifyPaymentRequest));
    }

    public CabifyVoucherViewModel(GetCreditCards getCreditCardsUseCase, GetBalanceUseCase getBalancesUseCase, CreateCabifyPaymentUseCase payCabifyVoucherUseCase, GetCityTaxRules getCabifyRuleUseCase) {
        this.getCreditCardsUseCase = getCreditCardsUseCase;
        this.getBalancesUseCase = getBalancesUseCase;
        this.payCabifyVoucherUseCase = payCabifyVoucherUseCase;
        this.getCabifyRuleUseCase = getCabifyRuleUseCase;
        this.balanceLoading = new MutableLiveData<>();
        this.balance = new MutableLiveData<>();
        this.creditCardsLoading = new MutableLiveData<>();
        this.creditCards = new MutableLiveData<>();
        this.cabifyRules = new MutableLiveData<>();
        this.transaction = new MutableLiveData<>();
        // Only this loading flag starts at false; calling LiveData.setValue here means the view
        // model must be built on the main thread.
        this.creditCardsLoading.setValue(false);
    }
}
