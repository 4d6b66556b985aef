/*
 * Dagger factory that produces a new GetIngresseEvent on each get call from the current results of
 * its thread and IngresseApi providers. The providers are kept without null checks and are first
 * dereferenced in get.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIngresseEventFactory implements Factory<GetIngresseEvent> {

    private final Provider<PostExecutionThread> postExecutionThread;

    private final Provider<IngresseApi> ingresseRepository;

    public GetIngresseEventFactory(Provider<PostExecutionThread> postExecutionThread,
                               Provider<IngresseApi> ingresseRepository) {
        this.postExecutionThread = postExecutionThread;
        this.ingresseRepository = ingresseRepository;
    }

    public static GetIngresseEventFactory create(Provider<PostExecutionThread> postExecutionThread,
                                         Provider<IngresseApi> ingresseRepository) {
        return new GetIngresseEventFactory(postExecutionThread, ingresseRepository);
    }

    /**
     * Nothing is reused: each call asks both providers again, and the GetIngresseEvent constructor
     * null-checks their results.
     */
    @Override
    public GetIngresseEvent get() {
        return new GetIngresseEvent(postExecutionThread.get(), ingresseRepository.get());
    }
}
