/*
 * Retrofit interface for transaction rules, one GET per transaction kind with the kind fixed in
 * the path. Three path families are used: application-rules for e-gift, ride voucher, event
 * ticket, bus ticket, transportation credit and rent service; rules/transaction for cash-out,
 * purchase and bill payment; and transaction-rules for one purchase variant.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleAmePlus;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;

public interface RulesApi {
    @GET("/api/order/application-rules/E_GIFT")
    Single<List<TransactionRule>> getEGiftRules();

    /**
     * Cash-out uses the rules/transaction family rather than application-rules.
     */
    @GET("/api/order/rules/transaction/CASH_OUT")
    Single<List<TransactionRule>> getCashOutRules();

    @GET("/api/order/application-rules/RIDE_VOUCHER")
    Single<List<TransactionRule>> getRideVoucherRules();

    @GET("/api/order/application-rules/EVENT_TICKET")
    Single<List<TransactionRule>> getEventTicketRules();

    @GET("/api/order/application-rules/BUS_TICKET")
    Single<List<TransactionRule>> getBusTicketRules();

    @GET("/api/order/application-rules/TRANSPORTATION_CREDIT")
    Single<List<TransactionRule>> getTransportationCreditRules();

    @GET("/api/order/application-rules/RENT_SERVICE")
    Single<List<TransactionRule>> getRentServiceRules();

    /**
     * Same PURCHASE kind as getAmePlusPurchaseRules, but under rules/transaction and parsed as
     * TransactionRule.
     */
    @GET("/api/order/rules/transaction/PURCHASE")
    Single<List<TransactionRule>> getPurchaseRules();

    @GET("/api/order/rules/transaction/BILL_PAYMENT")
    Single<List<TransactionRule>> getBillPaymentRules();

    /**
     * Under transaction-rules and parsed into a separate model, so the two purchase calls are not
     * interchangeable.
     */
    @GET("/api/order/transaction-rules/PURCHASE")
    Single<List<TransactionRuleAmePlus>> getAmePlusPurchaseRules();

}
