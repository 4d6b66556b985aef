/*
 * Holds the pay screen's state as LiveData for the screen to observe. There are loading flags plus
 * results for the card list, balance, QR-code order and payment. Each request method sets its
 * loading flag to true, then runs one use case with a callback object built around this view
 * model. generateOrderByQrCode and payOrder share qrCodeLoading. onCleared disposes all four use
 * cases. Request methods call setValue, so they must run on the main thread.
 */
package com.norvavik.amedigital.ui.pay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.PaymentOrderRequest;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.payment.ExecutePaymentOrderUseCase;
import com.norvavik.amedigital.usecase.payment.GetTransactionOrderUseCase;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PayViewModel extends ViewModel {
    private final GetCreditCards getCreditCardsUseCase;
    private final GetTransactionOrderUseCase generateOrderByQrCodeUseCase;
    private final ExecutePaymentOrderUseCase payOrderUseCase;
    private final GetBalanceUseCase getBalancesUseCase;
    /**
     * Set to true by both generateOrderByQrCode and payOrder, so observers cannot tell those two
     * requests apart by this flag.
     */
    private MutableLiveData<Boolean> qrCodeLoading = new MutableLiveData();
    private MutableLiveData<Transaction> transaction = new MutableLiveData();
    private MutableLiveData<Boolean> balanceLoading = new MutableLiveData();
    private MutableLiveData<Long> balance = new MutableLiveData();
    private MutableLiveData<Boolean> creditCardsLoading = new MutableLiveData();
    private MutableLiveData<List<CreditCard>> creditCards = new MutableLiveData();
    private MutableLiveData<ResponseStatus> payResult = new MutableLiveData();
    private MutableLiveData<ResponseStatus> generateResult = new MutableLiveData();

    public PayViewModel(GetCreditCards getCreditCards, GetTransactionOrderUseCase getTransactionOrderUseCase, ExecutePaymentOrderUseCase executePaymentOrderUseCase, GetBalanceUseCase getBalanceUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getCreditCards, "getCreditCardsUseCase");
        Intrinsics.checkNotNullParameter(getTransactionOrderUseCase, "generateOrderByQrCodeUseCase");
        Intrinsics.checkNotNullParameter(executePaymentOrderUseCase, "payOrderUseCase");
        Intrinsics.checkNotNullParameter(getBalanceUseCase, "getBalancesUseCase");
        this.getCreditCardsUseCase = getCreditCards;
        this.generateOrderByQrCodeUseCase = getTransactionOrderUseCase;
        this.payOrderUseCase = executePaymentOrderUseCase;
        this.getBalancesUseCase = getBalanceUseCase;
        // Only this flag starts with a value. The other LiveData fields hold no value until a
        // request sets them, so their observers get nothing before then.
        this.creditCardsLoading.setValue(Boolean.valueOf(false));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes all four use cases when the owner is finished with this view model.
        this.generateOrderByQrCodeUseCase.dispose();
        this.payOrderUseCase.dispose();
        this.getCreditCardsUseCase.dispose();
        this.getBalancesUseCase.dispose();
    }

    /**
     * Each getter returns the mutable LiveData itself, so callers can also set values.
     */
    public final MutableLiveData<Long> getBalance() {
        return this.balance;
    }

    public final MutableLiveData<List<CreditCard>> getCreditCards() {
        return this.creditCards;
    }

    public final MutableLiveData<Transaction> getTransaction() {
        return this.transaction;
    }

    public final MutableLiveData<ResponseStatus> getPayResult() {
        return this.payResult;
    }

    public final MutableLiveData<ResponseStatus> getGenerateResult() {
        return this.generateResult;
    }

    public final MutableLiveData<Boolean> getQrCodeLoading() {
        return this.qrCodeLoading;
    }

    public final MutableLiveData<Boolean> getBalanceLoading() {
        return this.balanceLoading;
    }

    public final MutableLiveData<Boolean> getCreditCardsLoading() {
        return this.creditCardsLoading;
    }

    public final void loadCreditCards() {
        this.creditCardsLoading.setValue(Boolean.valueOf(true));
        // Runs without explicit parameters; the null and 2 arguments take the use case's default
        // parameters.
        UseCaseExecutor.execute$default(this.getCreditCardsUseCase, new CreditCardsCallback(this), null, 2, null);
    }

    public final void generateOrderByQrCode(String str) {
        Intrinsics.checkNotNullParameter(str, "qrCodeId");
        this.qrCodeLoading.setValue(Boolean.valueOf(true));
        // The id goes to the use case through Params.Companion.create; a null id is rejected
        // before the loading flag changes.
        this.generateOrderByQrCodeUseCase.execute(new TransactionOrderCallback(this), GetTransactionOrderUseCase.Params.Companion.create(str));
    }

    public final void loadBalances(Boolean bool) {
        this.balanceLoading.setValue(Boolean.valueOf(true));
        // The nullable Boolean is passed unchanged to BalanceCallback.
        UseCaseExecutor.execute$default(this.getBalancesUseCase, new BalanceCallback(this, bool), null, 2, null);
    }

    public final void payOrder(String str, PaymentOrderRequest paymentOrderRequest) {
        Intrinsics.checkNotNullParameter(str, "transactionId");
        Intrinsics.checkNotNullParameter(paymentOrderRequest, "payments");
        this.qrCodeLoading.setValue(Boolean.valueOf(true));
        // Both arguments are checked for null before the flag is set, so a rejected call leaves
        // qrCodeLoading unchanged.
        this.payOrderUseCase.execute(new TransactionCallback(this), new ExecutePaymentOrderUseCase.Params(str, paymentOrderRequest));
    }
}
