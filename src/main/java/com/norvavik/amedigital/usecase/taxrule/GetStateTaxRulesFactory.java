/*
 * Builds GetStateTaxRules instances for Dagger from two providers, one for the post-execution
 * thread and one for TransactionRulesApi.
 */
package com.norvavik.amedigital.usecase.taxrule;

import com.norvavik.amedigital.api.TransactionRulesApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStateTaxRulesFactory implements Factory<GetStateTaxRules> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<TransactionRulesApi> taxRuleRepositoryProvider;

    /**
     * Stores the providers without checking them, so a null provider only shows up when get() is
     * called.
     */
    public GetStateTaxRulesFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransactionRulesApi> taxRuleRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.taxRuleRepositoryProvider = taxRuleRepositoryProvider;
    }

    /**
     * Each call asks both providers again and returns a new GetStateTaxRules, whose constructor
     * rejects null values.
     */
    @Override
    public GetStateTaxRules get() {
        return new GetStateTaxRules(postExecutionThreadProvider.get(), taxRuleRepositoryProvider.get());
    }

    public static GetStateTaxRulesFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransactionRulesApi> taxRuleRepositoryProvider){
        return new GetStateTaxRulesFactory(postExecutionThreadProvider, taxRuleRepositoryProvider);
    }


}
