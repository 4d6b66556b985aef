package com.norvavik.amedigital.usecase.taxrule;

import com.norvavik.amedigital.api.TransactionRulesApi;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import g.b.p;

import i.f.b.Intrinsics;

import java.util.List;

/**
 * Use case with no input, so the Void argument is ignored and null is acceptable. It emits the
 * stream from getTransactionRulesTransfer unchanged.
 */
public final class GetFederalTaxRules extends UseCaseExecutor<List<TransactionRule>, Void> {
    private final TransactionRulesApi taxRuleRepository;

    @Override
    public p<List<TransactionRule>> buildUseCaseObservable(Void aVoid) {
        return this.taxRuleRepository.getTransactionRulesTransfer();
    }

    public GetFederalTaxRules(PostExecutionThread postExecutionThread, TransactionRulesApi taxRuleRepository) {
        super(postExecutionThread);
        Intrinsics.b(postExecutionThread, "postExecutionThread");
        Intrinsics.b(taxRuleRepository, "taxRuleRepository");
        this.taxRuleRepository = taxRuleRepository;
    }
}
