/*
 * Cancels an order by id through IngresseApi as a UseCase whose result is a Completable, so it
 * signals only completion or an error. Callers build Params with the id, directly or through
 * Params.Companion.create. buildUseCaseObservable hands that id to cancelIngresseOrder and returns
 * the api's Completable. The UseCase base runs it with the injected PostExecutionThread.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveIngresseTicket extends UseCase<RemoveIngresseTicket.Params> {

    public static final class Params {

        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        private final String id;

        /**
         * A null id is rejected here, so every Params built this way carries a non-null id; empty
         * strings are not checked.
         */
        public Params(String id) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            this.id = id;
        }

        public final String getId() {
            return this.id;
        }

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

            /**
             * Repeats the constructor's null check and returns a new Params on each call.
             */
            public final Params create(String id) {
                Intrinsics.checkParameterIsNotNull(id, "id");
                return new Params(id);
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

        }
    }

    private final IngresseApi ingresseRepository;

    public RemoveIngresseTicket(PostExecutionThread postExecutionThread, IngresseApi ingresseRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(ingresseRepository, "ingresseRepository");
        this.ingresseRepository = ingresseRepository;
    }

    @Override
    public Completable buildUseCaseObservable(RemoveIngresseTicket.Params params) {
        // A null params throws IllegalArgumentException with the base class's message, so the api
        // is never called without an id.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return ingresseRepository.cancelIngresseOrder(params.getId());
    }
}
