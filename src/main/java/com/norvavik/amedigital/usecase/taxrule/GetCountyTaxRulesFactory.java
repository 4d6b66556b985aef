/*
 * Builds GetCountyTaxRules instances for Dagger from two providers, one for the post-execution
 * thread and one for TransactionRulesApi.
 */
package com.norvavik.amedigital.usecase.taxrule;

import com.norvavik.amedigital.api.TransactionRulesApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountyTaxRulesFactory implements Factory<GetCountyTaxRules> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<TransactionRulesApi> taxRuleRepositoryProvider;

    /**
     * Stores the providers without checking them, so a null provider only shows up when get() is
     * called.
     */
    public GetCountyTaxRulesFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransactionRulesApi> taxRuleRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.taxRuleRepositoryProvider = taxRuleRepositoryProvider;
    }

    /**
     * Each call asks both providers again and returns a new GetCountyTaxRules, whose constructor
     * rejects null values.
     */
    @Override
    public GetCountyTaxRules get() {
        return new GetCountyTaxRules(postExecutionThreadProvider.get(), taxRuleRepositoryProvider.get());
    }

    public static GetCountyTaxRulesFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransactionRulesApi> taxRuleRepositoryProvider){
        return new GetCountyTaxRulesFactory(postExecutionThreadProvider, taxRuleRepositoryProvider);
    }


}
