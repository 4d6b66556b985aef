/*
 * Serves each transaction-rule type from one RulesApi endpoint whose name follows a different
 * scheme, for example getTransactionRulesPix from getCashOutRules and getTransactionRulesRefund
 * from getBillPaymentRules.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.TransactionRulesApi;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleAmePlus;
import com.norvavik.amedigital.repository.api.RulesApi;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Each method returns the RulesApi Single unchanged, adding no mapping, caching or scheduling.
 * Method names differ between the two interfaces, and this class is the only place that pairs
 * them, so a new rule type needs an entry here.
 */
public final class TaxRulesRepository implements TransactionRulesApi {
    private final RulesApi taxRulesService;

    @Override
    public Single<List<TransactionRule>> getTransactionRulesAll() {
        return this.taxRulesService.getEGiftRules();
    }

    @Override
    public Single<List<TransactionRule>> getTransactionRulesPix() {
        // Pix rules come from getCashOutRules; the pairings below are just as indirect, so check
        // each against RulesApi before changing one.
        return this.taxRulesService.getCashOutRules();
    }

    @Override
    public Single<List<TransactionRule>> getTransactionRulesBoleto() {
        return this.taxRulesService.getRideVoucherRules();
    }

    @Override
    public Single<List<TransactionRule>> getTransactionRulesCard() {
        return this.taxRulesService.getEventTicketRules();
    }

    @Override
    public Single<List<TransactionRule>> getTransactionRulesTransfer() {
        // Transfer rules come from getBusTicketRules, and card rules from getEventTicketRules
        // above; both return TransactionRule lists.
        return this.taxRulesService.getBusTicketRules();
    }

    @Override
    public Single<List<TransactionRule>> getTransactionRulesRecharge() {
        return this.taxRulesService.getTransportationCreditRules();
    }

    @Override
    public Single<List<TransactionRule>> getTransactionRulesBilling() {
        return this.taxRulesService.getRentServiceRules();
    }

    @Override
    public Single<List<TransactionRule>> getTransactionRulesCashback() {
        return this.taxRulesService.getPurchaseRules();
    }

    @Override
    public Single<List<TransactionRuleAmePlus>> getTransactionRulesAmePlus() {
        // The only method typed with TransactionRuleAmePlus, so its result cannot join the
        // TransactionRule lists without conversion.
        return this.taxRulesService.getAmePlusPurchaseRules();
    }

    @Override
    public Single<List<TransactionRule>> getTransactionRulesRefund() {
        return this.taxRulesService.getBillPaymentRules();
    }

    /**
     * A null service throws here from the Kotlin check, not on the first rule request.
     */
    public TaxRulesRepository(RulesApi taxRulesService) {
        Intrinsics.checkParameterIsNotNull(taxRulesService, "taxRulesService");
        this.taxRulesService = taxRulesService;
    }
}
