/*
 * Holds the state of the helper payment screen as LiveData and starts four use cases that fill it:
 * balance, saved credit cards, transaction rules and the payment itself. Each load method first
 * sets its loading marker, then hands the use case an observer bound to this view model. That
 * observer later writes the result or error back into the matching LiveData. Balance and credit
 * cards have separate Boolean loading flags, while the transaction's loading state travels inside
 * its Resource. All four use cases are disposed together when the view model is cleared.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.helpie.HelpiePaymentUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetMunicipalTaxRules;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.request.HelpiePaymentRequest;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PayHelpieViewModel extends ViewModel {
    private MutableLiveData<Resource<Long>> balance;
    private MutableLiveData<Boolean> balanceLoading;
    private final GetBalanceUseCase getBalancesUseCase;
    private final GetCreditCards getCreditCardsUseCase;
    private final GetMunicipalTaxRules getHelpieRuleUseCase;
    private final HelpiePaymentUseCase payHelpieUseCase;
    private MutableLiveData<Boolean> creditCardsLoading;
    private MutableLiveData<List<CreditCard>> creditCards;

    private MutableLiveData<Resource<List<TransactionRule>>> rules;
    private MutableLiveData<Resource<Transaction>> transaction;

    /**
     * The getters return the mutable LiveData itself, so the observers in this package write
     * results through them directly.
     */
    public final MutableLiveData<Resource<Long>> getBalance() {
        return this.balance;
    }

    public final MutableLiveData<List<CreditCard>> getCreditCards() {
        return this.creditCards;
    }

    public final MutableLiveData<Resource<Transaction>> getTransaction() {
        return this.transaction;
    }

    public final MutableLiveData<Resource<List<TransactionRule>>> getRules() {
        return this.rules;
    }

    public final MutableLiveData<Boolean> getBalanceLoading() {
        return this.balanceLoading;
    }

    public final MutableLiveData<Boolean> getCreditCardsLoading() {
        return this.creditCardsLoading;
    }

    public PayHelpieViewModel(GetBalanceUseCase getBalancesUseCase, GetCreditCards getCreditCardsUseCase, GetMunicipalTaxRules getHelpieRuleUseCase, HelpiePaymentUseCase payHelpieUseCase) {
        Intrinsics.checkParameterIsNotNull(getBalancesUseCase, "getBalancesUseCase");
        Intrinsics.checkParameterIsNotNull(getCreditCardsUseCase, "getCreditCardsUseCase");
        Intrinsics.checkParameterIsNotNull(getHelpieRuleUseCase, "getHelpieRuleUseCase");
        Intrinsics.checkParameterIsNotNull(payHelpieUseCase, "payHelpieUseCase");
        this.getBalancesUseCase = getBalancesUseCase;
        this.getCreditCardsUseCase = getCreditCardsUseCase;
        this.getHelpieRuleUseCase = getHelpieRuleUseCase;
        this.payHelpieUseCase = payHelpieUseCase;
        // The LiveData objects start with no value; only creditCardsLoading gets an initial false
        // below, so balanceLoading reads null until loadBalances runs.
        this.balanceLoading = new MutableLiveData();
        this.balance = new MutableLiveData();
        this.creditCardsLoading = new MutableLiveData();
        this.creditCards = new MutableLiveData();
        this.rules = new MutableLiveData();
        this.transaction = new MutableLiveData();
        this.creditCardsLoading.setValue(Boolean.valueOf(false));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Each of the four use cases is disposed here; a use case added to this class needs the
        // same call.
        this.payHelpieUseCase.dispose();
        this.getCreditCardsUseCase.dispose();
        this.getBalancesUseCase.dispose();
        this.getHelpieRuleUseCase.dispose();
    }

    public final void loadCreditCards() {
        // The flag goes true before the call so the UI can show progress; CreditCardsObserver
        // resets it on either outcome.
        this.creditCardsLoading.setValue(Boolean.valueOf(true));
        // No params are passed: the mask 2 leaves the second argument at its default.
        UseCaseExecutor.execute$default(this.getCreditCardsUseCase, new CreditCardsObserver(this), null, 2, null);
    }

    // Default-argument variant: the flag falls back to true when bit 0 of the mask is set
    public static void loadBalances$default(PayHelpieViewModel payHelpieViewModel, Boolean bool, int i, Object obj) {
        if ((i & 1) != 0) {
            bool = Boolean.valueOf(true);
        }
        // Example: mask 1 with bool false still loads the total balance, because the flag is
        // replaced by true.
        payHelpieViewModel.loadBalances(bool);
    }

    public final void loadBalances(Boolean bool) {
        // BalanceObserver resets this to false on both success and failure.
        this.balanceLoading.setValue(Boolean.valueOf(true));
        // The flag is captured by the observer at this moment, so it decides which balance is read
        // from this reply.
        UseCaseExecutor.execute$default(this.getBalancesUseCase, new BalanceObserver(this, bool), null, 2, null);
    }

    public final void loadRules() {
        // Rules set no loading state before the call; their LiveData changes only when
        // TransactionRulesObserver reports.
        UseCaseExecutor.execute$default(this.getHelpieRuleUseCase, new TransactionRulesObserver(this), null, 2, null);
    }

    public final void submitPayment(HelpiePaymentRequest helpiePaymentRequest) {
        Intrinsics.checkParameterIsNotNull(helpiePaymentRequest, "helpiePaymentRequest");
        // Observers see loading first, then PaymentObserver replaces it with success or error; a
        // DENIED status arrives as an error.
        this.transaction.setValue(Resource.Factory.loading());
        this.payHelpieUseCase.execute(new PaymentObserver(this), HelpiePaymentUseCase.Params.Companion.create(helpiePaymentRequest));
    }
}
