/*
 * Dagger factory that builds a new RemoveIngresseTicket on every get call from the current values
 * of its PostExecutionThread and IngresseApi providers. The providers are stored without checks,
 * and nothing is cached.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveIngresseTicketFactory implements Factory<RemoveIngresseTicket> {

    private final Provider<PostExecutionThread> postExecutionThread;

    private final Provider<IngresseApi> ingresseRepository;

    public RemoveIngresseTicketFactory(Provider<PostExecutionThread> postExecutionThread,
                                       Provider<IngresseApi> ingresseRepository) {
        this.postExecutionThread = postExecutionThread;
        this.ingresseRepository = ingresseRepository;
    }

    /**
     * Static counterpart of the constructor, with the same provider order.
     */
    public static RemoveIngresseTicketFactory create(Provider<PostExecutionThread> postExecutionThread,
                                         Provider<IngresseApi> ingresseRepository) {
        return new RemoveIngresseTicketFactory(postExecutionThread, ingresseRepository);
    }

    /**
     * Each call takes values from both providers; a null result fails the RemoveIngresseTicket
     * constructor's check.
     */
    @Override
    public RemoveIngresseTicket get() {
        return new RemoveIngresseTicket(postExecutionThread.get(), ingresseRepository.get());
    }
}
