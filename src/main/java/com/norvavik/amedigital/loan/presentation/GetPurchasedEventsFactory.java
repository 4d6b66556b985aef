/*
 * Dagger factory that builds a fresh GetPurchasedEvents on each get call from whatever its
 * PostExecutionThread and IngresseApi providers return at that moment. Nothing is cached, and the
 * providers are stored as given.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPurchasedEventsFactory implements Factory<GetPurchasedEvents> {

    private final Provider<PostExecutionThread> postExecutionThread;

    private final Provider<IngresseApi> ticketRepository;

    public GetPurchasedEventsFactory(Provider<PostExecutionThread> postExecutionThread,
                                                           Provider<IngresseApi> ticketRepository) {
        this.postExecutionThread = postExecutionThread;
        this.ticketRepository = ticketRepository;
    }

    /**
     * Returns a new factory, the same as calling the constructor with these providers.
     */
    public static GetPurchasedEventsFactory create(Provider<PostExecutionThread> postExecutionThread,
                                                                     Provider<IngresseApi> ticketRepository) {
        return new GetPurchasedEventsFactory(postExecutionThread, ticketRepository);
    }

    /**
     * A null provider fails only here, when get dereferences it.
     */
    @Override
    public GetPurchasedEvents get() {
        return new GetPurchasedEvents(postExecutionThread.get(), ticketRepository.get());
    }
}
