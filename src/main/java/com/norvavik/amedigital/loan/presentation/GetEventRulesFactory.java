/*
 * Dagger factory that builds a new GetEventRules on every get call, taking a PostExecutionThread
 * and an IngresseApi from its two providers at that moment. The providers are stored as given, and
 * nothing is cached between calls.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventRulesFactory implements Factory<GetEventRules> {

    private final Provider<PostExecutionThread> postExecutionThread;

    private final Provider<IngresseApi> ticketRepository;

    public GetEventRulesFactory(Provider<PostExecutionThread> postExecutionThread,
                                                    Provider<IngresseApi> ticketRepository) {
        this.postExecutionThread = postExecutionThread;
        this.ticketRepository = ticketRepository;
    }

    /**
     * Static shortcut, equal to calling the constructor with the same providers.
     */
    public static GetEventRulesFactory create(Provider<PostExecutionThread> postExecutionThread,
                                                              Provider<IngresseApi> ticketRepository) {
        return new GetEventRulesFactory(postExecutionThread, ticketRepository);
    }

    /**
     * Each call reads both providers again, so a provider that returns null fails the
     * GetEventRules constructor's check.
     */
    @Override
    public GetEventRules get() {
        return new GetEventRules(postExecutionThread.get(), ticketRepository.get());
    }
}
