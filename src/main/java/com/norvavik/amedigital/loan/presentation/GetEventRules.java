/*
 * Wraps IngresseApi's event-rules request as a use case: buildUseCaseObservable returns the api's
 * getEventRules Single unchanged. The UseCaseExecutor base, which receives the
 * PostExecutionThread, is what runs that Single. Nothing here reads the id in the nested Params,
 * so callers may pass any Params or null.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.ticketevents.EventRulesPayload;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetEventRules extends UseCaseExecutor<EventRulesPayload, GetEventRules.Params> {

    public static final class Params {
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        /**
         * Nothing here assigns this field, so it keeps its default null; equals, hashCode and
         * toString all handle that null.
         */
        private String id;


        /**
         * If both references are the same object, the result is true. Otherwise two Params are
         * equal when their ids match under Intrinsics.areEqual, which also counts two nulls as
         * equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Params) && Intrinsics.areEqual(this.id, ((Params) obj).id);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(id=" + this.id + ")";
        }

        public static final class Companion {
            private Companion() {

            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

        }
    }

    private final IngresseApi ticketRepository;

    public GetEventRules(PostExecutionThread postExecutionThread, IngresseApi ticketRepository) {
        super(postExecutionThread);
        // A null argument throws an exception whose message names the parameter.
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(ticketRepository, "ticketRepository");
        this.ticketRepository = ticketRepository;
    }

    @Override
    public Single<EventRulesPayload> buildUseCaseObservable(GetEventRules.Params params) {
        // Returns the api's Single as it is; params is not consulted, so a null argument causes no
        // error here.
        return ticketRepository.getEventRules();    }
}
