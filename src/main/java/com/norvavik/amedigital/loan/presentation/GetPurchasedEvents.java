/*
 * Lists purchased events through IngresseApi as a use case whose parameter type is Void.
 * buildUseCaseObservable ignores its argument, so callers pass null, and it returns the Single
 * from listPurchasedIngresseEvents. The UseCaseExecutor base runs that Single with the injected
 * PostExecutionThread.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.ingresse.response.IngressePurchasedEventsResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetPurchasedEvents extends UseCaseExecutor<IngressePurchasedEventsResponse, Void> {

    private final IngresseApi ticketRepository;

    public GetPurchasedEvents(PostExecutionThread postExecutionThread, IngresseApi ticketRepository) {
        super(postExecutionThread);
        // A null thread or api throws here, and the message names the parameter.
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(ticketRepository, "ticketRepository");
        this.ticketRepository = ticketRepository;
    }

    @Override
    public Single<IngressePurchasedEventsResponse> buildUseCaseObservable(Void aVoid) {
        return ticketRepository.listPurchasedIngresseEvents();
    }
}
