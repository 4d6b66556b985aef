/*
 * Declares rule reads by transaction category. None takes arguments, and each emits a whole list
 * through a Single.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleAmePlus;

import java.util.List;

public interface TransactionRulesApi {

    /**
     * Each getTransactionRules method from All through Refund emits List<TransactionRule>; the
     * category is fixed by which method is called, not by a parameter.
     */
    io.reactivex.Single<List<TransactionRule>> getTransactionRulesAll();

    io.reactivex.Single<List<TransactionRule>> getTransactionRulesPix();

    io.reactivex.Single<List<TransactionRule>> getTransactionRulesBoleto();

    io.reactivex.Single<List<TransactionRule>> getTransactionRulesCard();

    io.reactivex.Single<List<TransactionRule>> getTransactionRulesTransfer();

    io.reactivex.Single<List<TransactionRule>> getTransactionRulesRecharge();

    io.reactivex.Single<List<TransactionRule>> getTransactionRulesBilling();

    io.reactivex.Single<List<TransactionRule>> getTransactionRulesCashback();

    io.reactivex.Single<List<TransactionRule>> getTransactionRulesRefund();

    /**
     * Only this method emits TransactionRuleAmePlus; the other nine share TransactionRule.
     */
    io.reactivex.Single<List<TransactionRuleAmePlus>> getTransactionRulesAmePlus();
}
