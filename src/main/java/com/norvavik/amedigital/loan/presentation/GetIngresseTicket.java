/*
 * Requests a ticket for an event and session pair through IngresseApi as a use case. Params holds
 * both ids and is built with its constructor or Params.Companion.create. buildUseCaseObservable
 * forwards the ids to getIngresseTicket, eventId first and sessionId second, and returns the api's
 * Single unchanged. The UseCaseExecutor base runs that Single on the injected PostExecutionThread.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.response.IngresseTicketResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetIngresseTicket extends UseCaseExecutor<IngresseTicketResponse, GetIngresseTicket.Params> {

    public static final class Params {

        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        private final String eventId;
        private final String sessionId;

        /**
         * Both ids must be non-null, and eventId is checked first, so a call with two nulls
         * reports eventId; empty strings pass.
         */
        public Params(String eventId, String sessionId) {
            Intrinsics.checkParameterIsNotNull(eventId, "eventId");
            Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
            this.eventId = eventId;
            this.sessionId = sessionId;
        }

        public final String getEventId() {
            return this.eventId;
        }

        public final String getSessionId() {
            return this.sessionId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equal only when both fields match; the same eventId with a different sessionId
                // is not equal.
                return (obj instanceof Params)
                        && Intrinsics.areEqual(this.eventId, ((Params) obj).eventId)
                        && Intrinsics.areEqual(this.sessionId, ((Params) obj).sessionId);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int eventHash = eventId != null ? eventId.hashCode() : 0;
            int sessionHash = sessionId != null ? sessionId.hashCode() : 0;
            // Combines the two hashes with the usual 31 multiplier, so swapping the ids changes
            // the result. With eventId "a" (97) and sessionId "b" (98) it gives 97 * 31 + 98 =
            // 3105; swapped, it gives 98 * 31 + 97 = 3135. Large hashes wrap around in int
            // arithmetic.
            return eventHash * 31 + sessionHash;
        }

        @Override
        public String toString() {
            return "Params(eventId=" + this.eventId + ", sessionId=" + this.sessionId + ")";
        }

        public static final class Companion {
            private Companion() {

            }

            public final Params create(String eventId, String sessionId) {
                Intrinsics.checkParameterIsNotNull(eventId, "eventId");
                Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
                return new Params(eventId, sessionId);
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

        }
    }

    private final IngresseApi ingresseRepository;

    public GetIngresseTicket(PostExecutionThread postExecutionThread, IngresseApi ingresseRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(ingresseRepository, "ingresseRepository");
        this.ingresseRepository = ingresseRepository;
    }

    @Override
    public Single<IngresseTicketResponse> buildUseCaseObservable(GetIngresseTicket.Params params) {
        // A null params fails with the base class's message before the api is touched.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        // The order of the arguments matters: eventId comes first, sessionId second.
        return ingresseRepository.getIngresseTicket(params.getEventId(), params.getSessionId());
    }
}
