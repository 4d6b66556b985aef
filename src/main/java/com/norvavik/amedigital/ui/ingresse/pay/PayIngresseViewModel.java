/*
 * Holds the payment screen's state as LiveData and starts the four use cases that fill it:
 * balance, saved cards, transaction rules and the payment itself. Each load method first sets its
 * loading flag or state. It then runs its use case with an observer from this package that writes
 * the result back into the matching LiveData. pay takes a request such as the one
 * buildPaymentRequest makes, and onCleared disposes every use case when the view model is
 * destroyed.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.loan.presentation.IngressePaymentUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetDistrictTaxRules;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.ingresse.IngresseTicket;
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroup;
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroupList;
import com.norvavik.amedigital.model.ingresse.request.IngressePayment;
import com.norvavik.amedigital.model.ingresse.IngresseHolder;
import com.norvavik.amedigital.model.ingresse.request.IngressePaymentRequest;
import com.norvavik.amedigital.model.ingresse.request.IngressePaymentTicket;
import com.norvavik.amedigital.ui.utils.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class PayIngresseViewModel extends ViewModel {
    private final GetBalanceUseCase getBalancesUseCase;
    private final GetCreditCards getCreditCardsUseCase;
    private final GetDistrictTaxRules getIngresseRuleUseCase;
    private final IngressePaymentUseCase payIngresseUseCase;
    /**
     * Available amount from the last balance load, wrapped with success or error status. Data may
     * be null on success.
     */
    private MutableLiveData<Resource<Long>> balance;
    private MutableLiveData<Boolean> balanceLoading;
    /**
     * Set to false at construction, so card-loading observers start hidden. balanceLoading stays
     * null until loadBalance runs.
     */
    private MutableLiveData<Boolean> cardsLoading;
    private MutableLiveData<List<CreditCard>> creditCards;
    private MutableLiveData<Resource<List<TransactionRule>>> rules;
    /**
     * Payment outcome. It is loading while pay runs, then success or error from
     * TransactionObserver; a denied transaction is reported as an error.
     */
    private MutableLiveData<Resource<Transaction>> transaction;
    
    public PayIngresseViewModel(GetCreditCards getCreditCardsUseCase, GetBalanceUseCase getBalancesUseCase, IngressePaymentUseCase payIngresseUseCase, GetDistrictTaxRules getIngresseRuleUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(getCreditCardsUseCase, "getCreditCardsUseCase");
        Intrinsics.checkParameterIsNotNull(getBalancesUseCase, "getBalancesUseCase");
        Intrinsics.checkParameterIsNotNull(payIngresseUseCase, "payIngresseUseCase");
        Intrinsics.checkParameterIsNotNull(getIngresseRuleUseCase, "getIngresseRuleUseCase");
        this.getCreditCardsUseCase = getCreditCardsUseCase;
        this.getBalancesUseCase = getBalancesUseCase;
        this.payIngresseUseCase = payIngresseUseCase;
        this.getIngresseRuleUseCase = getIngresseRuleUseCase;
        this.balanceLoading = new MutableLiveData<Boolean>();
        this.balance = new MutableLiveData<Resource<Long>>();
        this.cardsLoading = new MutableLiveData<Boolean>();
        this.creditCards = new MutableLiveData<List<CreditCard>>();
        this.rules = new MutableLiveData<Resource<List<TransactionRule>>>();
        this.transaction = new MutableLiveData<Resource<Transaction>>();
        this.cardsLoading.setValue(false);
    }
    
    /**
     * Applies the default for b. When bit 0 of mask n is set, the given value is replaced by true,
     * so the total balance is loaded; o is not used. Example: n = 1 gives loadBalance(true), and n
     * = 0 keeps b.
     */
    public static void loadBalance$default(PayIngresseViewModel payIngresseViewModel, Boolean b, int n, Object o) {
        if ((n & 1) != 0x0) {
            b = true;
        }
        payIngresseViewModel.loadBalance(b);
    }
    
    /**
     * Builds the payment request from the selected ticket groups. The value s is copied to every
     * ticket and becomes "0" when null.
     */
    public final IngressePaymentRequest buildPaymentRequest(String eventId, IngresseTicketGroupList ticketGroupList, String s, List<IngressePayment> payments) {
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        Intrinsics.checkParameterIsNotNull(payments, "payments");
        IngressePaymentRequest ingressePaymentRequest = new IngressePaymentRequest();
        // Without a ticket list, the request is returned empty, with no payments, total or event
        // id set.
        if (ticketGroupList == null) {
            return ingressePaymentRequest;
        }
        ingressePaymentRequest.setPayments(payments);
        ingressePaymentRequest.setTotalAmount(ticketGroupList.getTotalValue());
        // eventId must be a decimal number, or Long.parseLong throws NumberFormatException.
        ingressePaymentRequest.setEventId(Long.parseLong(eventId));
        // Adds one entry per ticket in every selected group. Example: groups with 2 and 1 tickets
        // yield 3 entries, each with its ticket id, its holder and the shared value s.
        final Iterator<IngresseTicketGroup> iterator = ticketGroupList.getSelectedGroups().iterator();
        while (iterator.hasNext()) {
            final Iterator<IngresseTicket> iterator2 = iterator.next().getTickets().iterator();
            while (iterator2.hasNext()) {
                final IngresseTicket ingresseTicket = iterator2.next();
                final long id = ingresseTicket.getId();
                final IngresseHolder holder = ingresseTicket.getHolder();
                String s2;
                if (s != null) {
                    s2 = s;
                }
                else {
                    s2 = "0";
                }
                ingressePaymentRequest.getTickets().add(new IngressePaymentTicket(id, holder, s2));
            }
        }
        return ingressePaymentRequest;
    }
    
    public final MutableLiveData<Resource<Long>> getBalance() {
        return this.balance;
    }
    
    public final MutableLiveData<Boolean> getBalanceLoading() {
        return this.balanceLoading;
    }
    
    public final MutableLiveData<List<CreditCard>> getCreditCards() {
        return this.creditCards;
    }
    
    public final MutableLiveData<Boolean> getCardsLoading() {
        return this.cardsLoading;
    }
    
    public final MutableLiveData<Resource<List<TransactionRule>>> getRules() {
        return this.rules;
    }
    
    public final MutableLiveData<Resource<Transaction>> getTransaction() {
        return this.transaction;
    }
    
    public final void loadBalance(Boolean b) {
        // The flag is raised before the use case starts, and BalanceObserver lowers it on success
        // or failure. b picks the total balance (true) or the cash balance.
        this.balanceLoading.setValue(true);
        UseCaseExecutor.execute(this.getBalancesUseCase, new BalanceObserver(this, b), null, 2, null);
    }
    
    public final void loadCreditCards() {
        // Same pattern as loadBalance, with CreditCardsObserver clearing cardsLoading.
        this.cardsLoading.setValue(true);
        UseCaseExecutor.execute(this.getCreditCardsUseCase, new CreditCardsObserver(this), null, 2, null);
    }
    
    public final void loadRules() {
        // No loading flag here. Results and errors go straight into rules through RulesObserver.
        UseCaseExecutor.execute(this.getIngresseRuleUseCase, new RulesObserver(this), null, 2, null);
    }
    
    public final void pay(IngressePaymentRequest ingressePaymentRequest) {
        Intrinsics.checkParameterIsNotNull(ingressePaymentRequest, "ingressePaymentRequest");
        // Loading is published first, so observers see a pending state before the use case reports
        // its outcome.
        this.transaction.setValue(Resource.factory.loading());
        this.payIngresseUseCase.execute(new TransactionObserver(this), IngressePaymentUseCase.Params.Companion.getIngressePaymentRequest(ingressePaymentRequest));
    }
    
    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases all four use cases when the view model is destroyed.
        this.payIngresseUseCase.dispose();
        this.getCreditCardsUseCase.dispose();
        this.getBalancesUseCase.dispose();
        this.getIngresseRuleUseCase.dispose();
    }
}
