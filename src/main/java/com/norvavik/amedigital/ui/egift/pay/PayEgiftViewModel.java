/*
 * Holds the state of the e-gift payment screen and runs its five use cases. Most load and submit
 * methods first post a loading marker, then give the use case a callback object that writes the
 * outcome back into this view model's LiveData. The callbacks are BalanceCallback,
 * CreditCardsCallback, TransactionRulesCallback, EgiftProductCallback and PaymentCallback. The
 * activity observes these LiveData objects, and every write uses setValue, which must run on the
 * main thread. All five use cases are disposed together when the view model is cleared.
 */
package com.norvavik.amedigital.ui.egift.pay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.domain.usecase.egift.GetEgiftProductUseCase;
import com.norvavik.amedigital.domain.usecase.egift.PayEgiftUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetCountyTaxRules;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.request.EgiftPaymentRequest;
import com.norvavik.amedigital.model.response.EgiftPaymentResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PayEgiftViewModel extends ViewModel {
    private final GetBalanceUseCase balancesUseCase;
    /**
     * Null data inside a success Resource means no balance, and BalanceObserver then offers card
     * payment only.
     */
    private MutableLiveData<Resource<Long>> balance;
    private MutableLiveData<Boolean> balanceLoading;
    private MutableLiveData<Boolean> cardsLoading;
    private final GetCreditCards creditCardsUseCase;
    /**
     * Holds null after a failed load, not an error Resource.
     */
    private MutableLiveData<List<CreditCard>> creditCards;
    private MutableLiveData<Resource<EgiftProduct>> egiftProduct;
    private final GetCountyTaxRules egiftRuleUseCase;
    private final PayEgiftUseCase payUseCase;
    private MutableLiveData<Resource<EgiftPaymentResponse>> paymentResult;
    private final GetEgiftProductUseCase productDetailUseCase;
    /**
     * Read directly by CreditCardsObserver when the card list arrives, so its value at that moment
     * decides card filtering.
     */
    private MutableLiveData<Resource<List<TransactionRule>>> transactionRules;

    public final MutableLiveData<Resource<Long>> getBalance() {
        return this.balance;
    }

    public final MutableLiveData<List<CreditCard>> getCreditCards() {
        return this.creditCards;
    }

    /**
     * Posts no loading state; the rules simply replace the previous value when the callback runs.
     */
    public final void loadRules() {
        // Mask 2 marks the params argument as omitted, so the executor's default applies.
        // loadCreditCards and loadBalance use the same pattern.
        UseCaseExecutor.execute$default(this.egiftRuleUseCase, new TransactionRulesCallback(this), null, 2, null);
    }

    public final MutableLiveData<Resource<EgiftPaymentResponse>> getPaymentResult() {
        return this.paymentResult;
    }

    public final MutableLiveData<Resource<EgiftProduct>> getEgiftProduct() {
        return this.egiftProduct;
    }

    public final MutableLiveData<Resource<List<TransactionRule>>> getTransactionRules() {
        return this.transactionRules;
    }

    public final MutableLiveData<Boolean> getBalanceLoading() {
        return this.balanceLoading;
    }

    public final MutableLiveData<Boolean> getCardsLoading() {
        return this.cardsLoading;
    }

    public final void loadCreditCards() {
        this.cardsLoading.setValue(Boolean.valueOf(true));
        UseCaseExecutor.execute$default(this.creditCardsUseCase, new CreditCardsCallback(this), null, 2, null);
    }

    /**
     * Bit 0 of the mask stands for an omitted bool, which is replaced by true. For example, mask 1
     * loads the total balance, while mask 0 keeps the given value, including null, which selects
     * the cash balance.
     */
    public static void loadBalance$default(PayEgiftViewModel payEgiftViewModel, Boolean bool, int i, Object obj) {
        if ((i & 1) != 0) {
            bool = Boolean.valueOf(true);
        }
        payEgiftViewModel.loadBalance(bool);
    }

    /**
     * Loading is set to true before the request starts, so the callback's false is always the
     * later value.
     */
    public final void loadBalance(Boolean bool) {
        this.balanceLoading.setValue(Boolean.valueOf(true));
        UseCaseExecutor.execute$default(this.balancesUseCase, new BalanceCallback(this, bool), null, 2, null);
    }

    /**
     * Both ids must be non-null. A loading Resource is posted before the request so the screen can
     * show progress.
     */
    public final void loadProduct(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "idCategory");
        Intrinsics.checkParameterIsNotNull(str2, "idProduct");
        this.egiftProduct.setValue(Resource.factory.loading());
        this.productDetailUseCase.execute(new EgiftProductCallback(this), GetEgiftProductUseCase.Params.Companion.create(str, str2));
    }

    public final void submitPayment(EgiftPaymentRequest egiftPaymentRequest) {
        Intrinsics.checkParameterIsNotNull(egiftPaymentRequest, "egiftPayRequest");
        // Posted first so observers see loading before the callback's success or error.
        this.paymentResult.setValue(Resource.factory.loading());
        this.payUseCase.execute(new PaymentCallback(this), PayEgiftUseCase.Params.Companion.create(egiftPaymentRequest));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Each of the five use cases received by the constructor is disposed here.
        this.payUseCase.dispose();
        this.creditCardsUseCase.dispose();
        this.balancesUseCase.dispose();
        this.egiftRuleUseCase.dispose();
        this.productDetailUseCase.dispose();
    }

    public PayEgiftViewModel(GetCreditCards getCreditCards, GetBalanceUseCase getBalanceUseCase, PayEgiftUseCase payEgiftUseCase, GetCountyTaxRules getCountyTaxRules, GetEgiftProductUseCase getEgiftProductUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(getCreditCards, "getCreditCardsUseCase");
        Intrinsics.checkParameterIsNotNull(getBalanceUseCase, "getBalancesUseCase");
        Intrinsics.checkParameterIsNotNull(payEgiftUseCase, "payEgiftProductUseCase");
        Intrinsics.checkParameterIsNotNull(getCountyTaxRules, "getEgiftRuleUseCase");
        Intrinsics.checkParameterIsNotNull(getEgiftProductUseCase, "getEgiftProductDetailUseCase");
        this.creditCardsUseCase = getCreditCards;
        this.balancesUseCase = getBalanceUseCase;
        this.payUseCase = payEgiftUseCase;
        this.egiftRuleUseCase = getCountyTaxRules;
        this.productDetailUseCase = getEgiftProductUseCase;
        // The LiveData objects start without a value. Only cardsLoading gets an initial false, so
        // balanceLoading stays unset until the first loadBalance.
        this.balanceLoading = new MutableLiveData<>();
        this.balance = new MutableLiveData<>();
        this.cardsLoading = new MutableLiveData<>();
        this.creditCards = new MutableLiveData<>();
        this.transactionRules = new MutableLiveData<>();
        this.egiftProduct = new MutableLiveData<>();
        this.paymentResult = new MutableLiveData<>();
        this.cardsLoading.setValue(Boolean.valueOf(false));
    }
}
