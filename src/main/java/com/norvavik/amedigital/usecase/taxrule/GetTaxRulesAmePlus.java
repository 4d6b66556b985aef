package com.norvavik.amedigital.usecase.taxrule;

import com.norvavik.amedigital.api.TransactionRulesApi;
import com.norvavik.amedigital.model.TransactionRuleAmePlus;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import g.b.p;

import i.f.b.Intrinsics;

import java.util.List;

/**
 * Use case with no input, so the Void argument is ignored and null is acceptable. It emits
 * TransactionRuleAmePlus items from getTransactionRulesAmePlus unchanged.
 */
public final class GetTaxRulesAmePlus extends UseCaseExecutor<List<TransactionRuleAmePlus>, Void> {
    private final TransactionRulesApi taxRuleRepository;

    @Override
    public p<List<TransactionRuleAmePlus>> buildUseCaseObservable(Void aVoid) {
        return this.taxRuleRepository.getTransactionRulesAmePlus();
    }

    public GetTaxRulesAmePlus(PostExecutionThread postExecutionThread, TransactionRulesApi taxRuleRepository) {
        super(postExecutionThread);
        Intrinsics.b(postExecutionThread, "postExecutionThread");
        Intrinsics.b(taxRuleRepository, "taxRuleRepository");
        this.taxRuleRepository = taxRuleRepository;
    }
}
