package com.norvavik.amedigital.ui.cabify.payvoucher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w;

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

/**
 * Each load sets its loading flag or loading Resource before running its use case, and the
 * matching subscriber replaces it with the result.
 */
public final class CabifyVoucherViewModel extends ViewModel {
    private w<Resource<Long>> balance;
    private w<Boolean> balanceLoading;
    private final GetBalanceUseCase getBalancesUseCase;
    private final GetCityTaxRules getCabifyRuleUseCase;
    private w<Resource<List<TransactionRule>>> cabifyRules;
    private w<List<CreditCard>> creditCards;
    private w<Boolean> creditCardsLoading;
    private final GetCreditCards getCreditCardsUseCase;
    private final CreateCabifyPaymentUseCase payCabifyVoucherUseCase;
    private w<Resource<Transaction>> transaction;

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        this.payCabifyVoucherUseCase.dispose();
        this.getCreditCardsUseCase.dispose();
        this.getBalancesUseCase.dispose();
        this.getCabifyRuleUseCase.dispose();
    }

    public final w<Resource<Long>> getBalance() {
        return this.balance;
    }

    /**
     * Unlike the other loads, no loading flag or loading Resource is set before fetching rules.
     */
    public final void loadCabifyRules() {
        UseCaseExecutor.execute$default(this.getCabifyRuleUseCase, new CabifyRulesSubscriber(this), null, 2, null);
    }

    public final w<List<CreditCard>> getCreditCards() {
        return this.creditCards;
    }

    public final w<Resource<Transaction>> getTransaction() {
        return this.transaction;
    }

    public final w<Resource<List<TransactionRule>>> getCabifyRules() {
        return this.cabifyRules;
    }

    public final w<Boolean> getBalanceLoading() {
        return this.balanceLoading;
    }

    public final w<Boolean> getCreditCardsLoading() {
        return this.creditCardsLoading;
    }

    public final void loadCreditCards() {
        this.creditCardsLoading.b(true);
        UseCaseExecutor.execute$default(this.getCreditCardsUseCase, new CreditCardsSubscriber(this), null, 2, null);
    }

    /**
     * Bit 0 of mask selects the default. Mask 1 replaces any bool with true, so
     * loadBalance$default(vm, null, 1, null) loads the total balance.
     */
    public static /* synthetic */ void loadBalance$default(CabifyVoucherViewModel cabifyVoucherViewModel, Boolean bool, int mask, Object obj) {
        if ((mask & 1) != 0) {
            bool = true;
        }
        cabifyVoucherViewModel.loadBalance(bool);
    }

    public final void loadBalance(Boolean isTotalBalanceFlag) {
        this.balanceLoading.b(true);
        UseCaseExecutor.execute$default(this.getBalancesUseCase, new BalanceSubscriber(this, isTotalBalanceFlag), null, 2, null);
    }

    public final void payWithCabify(CabifyPaymentRequest cabifyPaymentRequest) {
        // Loading is published first, so a previous success or error is replaced before the new
        // payment starts.
        this.transaction.b(Resource.Factory.loading());
        this.payCabifyVoucherUseCase.execute(new PayCabifyVoucherSubscriber(this), CreateCabifyPaymentUseCase.Params.Companion.of(cabifyPaymentRequest));
    }

    /**
     * Only creditCardsLoading gets an initial value here (false). The other holders are set only
     * by the load methods and subscribers.
     */
    public CabifyVoucherViewModel(GetCreditCards getCreditCardsUseCase, GetBalanceUseCase getBalancesUseCase, CreateCabifyPaymentUseCase payCabifyVoucherUseCase, GetCityTaxRules getCabifyRuleUseCase) {
        this.getCreditCardsUseCase = getCreditCardsUseCase;
        this.getBalancesUseCase = getBalancesUseCase;
        this.payCabifyVoucherUseCase = payCabifyVoucherUseCase;
        this.getCabifyRuleUseCase = getCabifyRuleUseCase;
        this.balanceLoading = new w<>();
        this.balance = new w<>();
        this.creditCardsLoading = new w<>();
        this.creditCards = new w<>();
        this.cabifyRules = new w<>();
        this.transaction = new w<>();
        this.creditCardsLoading.b(false);
    }
}
