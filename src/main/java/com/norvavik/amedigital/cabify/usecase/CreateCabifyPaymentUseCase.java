/*
 * Creates a Cabify payment by passing a CabifyPaymentRequest to CabifyApi.payCabify and exposing
 * the resulting Transaction as a Single through the UseCaseExecutor base. The request is wrapped
 * in Params, built by its constructor or by Params.Companion.of, and buildUseCaseObservable
 * unwraps it again. Nothing here subscribes to the payment call or transforms its result.
 */
package com.norvavik.amedigital.cabify.usecase;

import com.norvavik.amedigital.api.CabifyApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.CabifyPaymentRequest;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * CreateCabifyPaymentUseCase
 *
 * Use case used to create a cabify payment
 */
public final class CreateCabifyPaymentUseCase extends UseCaseExecutor<Transaction, CreateCabifyPaymentUseCase.Params> {

    /**
     * The API that performs the payment; it is the only dependency besides the thread passed to
     * the base class.
     */
    private final CabifyApi cabifyRepository;

    public CreateCabifyPaymentUseCase(PostExecutionThread postExecutionThread, CabifyApi cabifyRepository) {
        super(postExecutionThread);
        this.cabifyRepository = cabifyRepository;
    }

    public static final class Params {

        public static final Companion Companion = new Companion(null);
        private final CabifyPaymentRequest cabifyPaymentRequest;

        /**
         * The null check means the request field holds a non-null value for the whole life of the
         * object.
         */
        public Params(CabifyPaymentRequest cabifyPaymentRequest) {
            Intrinsics.checkParameterIsNotNull(cabifyPaymentRequest, "cabifyPaymentRequest");

            this.cabifyPaymentRequest = cabifyPaymentRequest;
        }

        public final CabifyPaymentRequest getCabifyPaymentRequest() {
            return cabifyPaymentRequest;
        }

        @Override
        public boolean equals(Object o) {
            // Equal when it is the same object or another Params whose request compares equal
            // through Intrinsics.areEqual.
            if (this != o) {
                return (o instanceof Params) && Intrinsics.areEqual(cabifyPaymentRequest, ((Params) o).cabifyPaymentRequest);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The hash is exactly the request's hash, so Params follows the request's own
            // equality; a null request would hash to 0.
            CabifyPaymentRequest cabifyPaymentRequest = this.cabifyPaymentRequest;
            return cabifyPaymentRequest != null ? cabifyPaymentRequest.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(cabifyPaymentRequest=" + cabifyPaymentRequest + ")";
        }

        public static final class Companion {

            private Companion() {

            }

            /**
             * Named factory with the same null check as the constructor; it returns a new Params
             * on each call.
             */
            public final Params of(CabifyPaymentRequest cabifyPaymentRequest) {
                Intrinsics.checkParameterIsNotNull(cabifyPaymentRequest, "cabifyPaymentRequest");

                return new Params(cabifyPaymentRequest);
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(Params params) {
        // A null Params throws IllegalArgumentException with the base class message; otherwise the
        // repository's Single is returned as is, so any error from payCabify reaches the
        // subscriber unchanged.
        if (params != null) {
            return cabifyRepository.payCabify(params.getCabifyPaymentRequest());
        }

        throw new IllegalArgumentException(getParamsNullMessage());
    }
}
