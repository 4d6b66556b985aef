/*
 * Dagger factory that builds a new GetTicketEvents on each get call from the current results of
 * its PostExecutionThread and IngresseApi providers, keeping no instance between calls.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTicketEventsFactory implements Factory<GetTicketEvents> {

    private final Provider<PostExecutionThread> postExecutionThread;

    private final Provider<IngresseApi> ticketRepository;

    public GetTicketEventsFactory(Provider<PostExecutionThread> postExecutionThread,
                                                    Provider<IngresseApi> ticketRepository) {
        // The providers are kept without null checks, so a null one only shows up when get runs.
        this.postExecutionThread = postExecutionThread;
        this.ticketRepository = ticketRepository;
    }

    public static GetTicketEventsFactory create(Provider<PostExecutionThread> postExecutionThread,
                                                              Provider<IngresseApi> ticketRepository) {
        return new GetTicketEventsFactory(postExecutionThread, ticketRepository);
    }

    /**
     * Reads both providers again on each call; the GetTicketEvents constructor rejects null
     * results.
     */
    @Override
    public GetTicketEvents get() {
        return new GetTicketEvents(postExecutionThread.get(), ticketRepository.get());
    }
}
