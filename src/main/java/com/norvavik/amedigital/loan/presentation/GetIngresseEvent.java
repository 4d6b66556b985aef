/*
 * Fetches one event by id through IngresseApi as a use case. A caller builds Params with the event
 * id, directly or through Params.Companion.forEventId. buildUseCaseObservable passes that id to
 * getIngresseEvent and returns the api's Single for the UseCaseExecutor base to run with the
 * injected PostExecutionThread.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.ingresse.IngresseEvent;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetIngresseEvent extends UseCaseExecutor<IngresseEvent, GetIngresseEvent.Params> {

    public static final class Params {

        /**
         * Single shared instance through which callers reach forEventId.
         */
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        private final String eventId;

        /**
         * A null id is rejected here, so getEventId never returns null for an instance built by
         * this constructor; an empty string is still accepted.
         */
        public Params(String eventId) {
            Intrinsics.checkParameterIsNotNull(eventId, "eventId");
            this.eventId = eventId;
        }

        public final String getEventId() {
            return this.eventId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Params) && Intrinsics.areEqual(this.eventId, ((Params) obj).eventId);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A null id maps to 0; otherwise the result is the String's own hash, so id "a" gives
            // 97.
            return eventId != null ? eventId.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(eventId=" + this.eventId + ")";
        }

        public static final class Companion {
            private Companion() {

            }

            /**
             * Runs the same null check as the constructor, then returns a fresh Params; two calls
             * with one id give equal but distinct objects.
             */
            public final Params forEventId(String eventId) {
                Intrinsics.checkParameterIsNotNull(eventId, "eventId");
                return new Params(eventId);
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    private final IngresseApi ingresseRepository;

    public GetIngresseEvent(PostExecutionThread postExecutionThread, IngresseApi ingresseRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(ingresseRepository, "ingresseRepository");
        this.ingresseRepository = ingresseRepository;
    }

    @Override
    public Single<IngresseEvent> buildUseCaseObservable(GetIngresseEvent.Params params) {
        // A null params throws IllegalArgumentException with the base class's getParamsNullMessage
        // text before any api call is made.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return ingresseRepository.getIngresseEvent(params.getEventId() );
    }
}
