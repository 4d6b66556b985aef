package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleAmePlus;

import java.util.List;

/**
 * One fetch per rule category; only the AmePlus call returns TransactionRuleAmePlus elements.
 */
public interface TransactionRulesApi {

    g.b.p<List<TransactionRule>> getTransactionRulesAll();

    g.b.p<List<TransactionRule>> getTransactionRulesPix();

    g.b.p<List<TransactionRule>> getTransactionRulesBoleto();

    g.b.p<List<TransactionRule>> getTransactionRulesCard();

    g.b.p<List<TransactionRule>> getTransactionRulesTransfer();

    g.b.p<List<TransactionRule>> getTransactionRulesRecharge();

    g.b.p<List<TransactionRule>> getTransactionRulesBilling();

    g.b.p<List<TransactionRule>> getTransactionRulesCashback();

    g.b.p<List<TransactionRule>> getTransactionRulesRefund();

    g.b.p<List<TransactionRuleAmePlus>> getTransactionRulesAmePlus();
}
