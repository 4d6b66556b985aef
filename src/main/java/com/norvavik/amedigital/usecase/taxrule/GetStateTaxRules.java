/*
 * Exposes the rules returned by TransactionRulesApi.getTransactionRulesPix as a single-result
 * RxJava stream that the UseCaseExecutor base class runs. No input is needed, hence the Void
 * parameter type.
 */
package com.norvavik.amedigital.usecase.taxrule;

import com.norvavik.amedigital.api.TransactionRulesApi;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetStateTaxRules extends UseCaseExecutor<List<TransactionRule>, Void> {
    private final TransactionRulesApi taxRuleRepository;

    /**
     * The argument is never read, so null is the expected value. Each call hands back the API's
     * Single as is, without caching or mapping.
     */
    @Override
    public Single<List<TransactionRule>> buildUseCaseObservable(Void aVoid) {
        return this.taxRuleRepository.getTransactionRulesPix();
    }

    public GetStateTaxRules(PostExecutionThread postExecutionThread, TransactionRulesApi taxRuleRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(taxRuleRepository, "taxRuleRepository");
        this.taxRuleRepository = taxRuleRepository;
    }
}
