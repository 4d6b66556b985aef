/*
 * Builds GetMunicipalTaxRules instances for Dagger from two providers, one for the post-execution
 * thread and one for TransactionRulesApi.
 */
package com.norvavik.amedigital.usecase.taxrule;

import com.norvavik.amedigital.api.TransactionRulesApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMunicipalTaxRulesFactory implements Factory<GetMunicipalTaxRules> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<TransactionRulesApi> taxRuleRepositoryProvider;

    /**
     * Stores the providers without checking them, so a null provider only shows up when get() is
     * called.
     */
    public GetMunicipalTaxRulesFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransactionRulesApi> taxRuleRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.taxRuleRepositoryProvider = taxRuleRepositoryProvider;
    }

    /**
     * Each call asks both providers again and returns a new GetMunicipalTaxRules, whose
     * constructor rejects null values.
     */
    @Override
    public GetMunicipalTaxRules get() {
        return new GetMunicipalTaxRules(postExecutionThreadProvider.get(), taxRuleRepositoryProvider.get());
    }

    public static GetMunicipalTaxRulesFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransactionRulesApi> taxRuleRepositoryProvider){
        return new GetMunicipalTaxRulesFactory(postExecutionThreadProvider, taxRuleRepositoryProvider);
    }


}
