/*
 * Exposes IngresseApi's ticket-events request as a use case: buildUseCaseObservable returns the
 * api's getTicketEvents Single unchanged. The UseCaseExecutor base, given the PostExecutionThread,
 * runs that Single. Params holds an id that nothing here reads, so any Params or null may be
 * passed.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.ticketevents.EventsPayload;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetTicketEvents extends UseCaseExecutor<EventsPayload, GetTicketEvents.Params> {

    public static final class Params {
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        /**
         * Nothing in this class assigns this field, so it keeps its default null; equals, hashCode
         * and toString all accept that null.
         */
        private String id;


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
            // A null id maps to 0; otherwise the result is the String's hash, so id "a" gives 97.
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

    public GetTicketEvents(PostExecutionThread postExecutionThread, IngresseApi ticketRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(ticketRepository, "ticketRepository");
        this.ticketRepository = ticketRepository;
    }

    @Override
    public Single<EventsPayload> buildUseCaseObservable(GetTicketEvents.Params params) {
        // params is not used; the result depends only on the api call.
        return ticketRepository.getTicketEvents();    }
}
