/*
 * Dagger factory that creates a new GetIngresseTicket on each get call, passing the current values
 * from a PostExecutionThread provider and an IngresseApi provider. The providers are stored
 * without null checks.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIngresseTicketFactory implements Factory<GetIngresseTicket> {

    private final Provider<PostExecutionThread> postExecutionThread;

    private final Provider<IngresseApi> ingresseRepository;

    public GetIngresseTicketFactory(Provider<PostExecutionThread> postExecutionThread,
                                  Provider<IngresseApi> ingresseRepository) {
        this.postExecutionThread = postExecutionThread;
        this.ingresseRepository = ingresseRepository;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static GetIngresseTicketFactory create(Provider<PostExecutionThread> postExecutionThread,
                                                Provider<IngresseApi> ingresseRepository) {
        return new GetIngresseTicketFactory(postExecutionThread, ingresseRepository);
    }

    /**
     * Both providers are read on every call; a null result is rejected by the GetIngresseTicket
     * constructor.
     */
    @Override
    public GetIngresseTicket get() {
        return new GetIngresseTicket(postExecutionThread.get(), ingresseRepository.get());
    }
}
