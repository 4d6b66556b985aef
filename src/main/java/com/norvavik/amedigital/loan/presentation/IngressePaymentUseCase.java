/*
 * Turns a caller's IngressePaymentRequest into a Single of the resulting Transaction. Callers wrap
 * the request in Params, either directly or through Params.Companion. buildUseCaseObservable, the
 * UseCaseExecutor override, unwraps it and hands it to IngresseApi.payIngresse. Params is a value
 * type built on the wrapped request.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.ingresse.request.IngressePaymentRequest;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends an IngressePaymentRequest through IngresseApi.payIngresse and yields a Transaction result.
 */
public final class IngressePaymentUseCase extends UseCaseExecutor<Transaction, IngressePaymentUseCase.Params> {

    /**
     * The one field is final and checked non-null when set, so getIngressePaymentRequest never
     * returns null.
     */
    public static final class Params {

        /**
         * Shared static entry point for building Params through
         * Companion.getIngressePaymentRequest.
         */
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        private final IngressePaymentRequest ingressePaymentRequest;

        /**
         * The request is stored as given, not copied, so later changes to that object show through
         * this Params.
         */
        public Params(IngressePaymentRequest ingressePaymentRequest) {
            // Throws when given null, naming the parameter, before the field is assigned.
            Intrinsics.checkParameterIsNotNull(ingressePaymentRequest, "ingressePaymentRequest");
            this.ingressePaymentRequest = ingressePaymentRequest;
        }

        public final IngressePaymentRequest getIngressePaymentRequest() {
            return this.ingressePaymentRequest;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equality is delegated to IngressePaymentRequest.equals, so two Params match only
                // as that class defines equality.
                return (obj instanceof Params) && Intrinsics.areEqual(this.ingressePaymentRequest, ((Params) obj).ingressePaymentRequest);
            } else {
                // Same instance, so it is equal without looking at the request.
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Delegates to the request's hashCode, which keeps it consistent with equals.
            return ingressePaymentRequest != null ? ingressePaymentRequest.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Whatever the request's own toString prints is embedded here as well.
            return "Params(ingressePaymentRequest=" + this.ingressePaymentRequest + ")";
        }

        public static final class Companion {
            private Companion() {

            }

            /**
             * Builds a new Params on every call. Two calls with the same request give Params that
             * are equal but distinct.
             */
            public final Params getIngressePaymentRequest(IngressePaymentRequest ingressePaymentRequest) {
                Intrinsics.checkParameterIsNotNull(ingressePaymentRequest, "ingressePaymentRequest");
                return new Params(ingressePaymentRequest);
            }

            /**
             * The marker is ignored. This constructor only builds the static Companion field.
             */
            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

        }
    }

    /**
     * The IngresseApi that every payment is sent through, fixed at construction.
     */
    private final IngresseApi ingresseRepository;

    public IngressePaymentUseCase(PostExecutionThread postExecutionThread, IngresseApi ingresseRepository) {
        super(postExecutionThread);
        // Runs after super(), so the superclass receives the thread before this check.
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        // Checked before assignment, so the field is never null afterwards.
        Intrinsics.checkParameterIsNotNull(ingresseRepository, "ingresseRepository");
        this.ingresseRepository = ingresseRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(IngressePaymentUseCase.Params params) {
        // A null Params fails here, so payIngresse is never called without a request.
        if (params == null) {
            // The message comes from the superclass's getParamsNullMessage.
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        // Only builds the Single. This method does not subscribe to it or add any scheduling of
        // its own.
        return ingresseRepository.payIngresse(params.getIngressePaymentRequest());
    }
}
