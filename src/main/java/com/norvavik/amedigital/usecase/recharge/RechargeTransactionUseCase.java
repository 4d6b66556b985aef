/*
 * Pays a mobile recharge by passing a prepared MobileRechargeRequest to the repository's
 * payMobileRecharge. It returns the resulting Transaction as a Single, run through UseCaseExecutor
 * with the injected post-execution thread. The request travels inside Params, created directly or
 * via Params.Companion.create. buildUseCaseObservable checks the params and unwraps the request.
 * Params is an immutable holder whose equality rests on the request alone.
 */
package com.norvavik.amedigital.usecase.recharge;

import com.norvavik.amedigital.api.PhoneRechargeApi;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.MobileRechargeRequest;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class RechargeTransactionUseCase extends UseCaseExecutor<Transaction, RechargeTransactionUseCase.Params> {

    private final PhoneRechargeApi repository;

    public RechargeTransactionUseCase(PostExecutionThread postExecutionThread, PhoneRechargeApi mobileRechargeRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(mobileRechargeRepository, "mobileRechargeRepository");
        this.repository = mobileRechargeRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(Params params) {
        // Null params throw IllegalArgumentException with the base class's message, so no payment
        // call is made. The request inside is non-null because the Params constructor guarantees
        // it.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return repository.payMobileRecharge(params.getMobileRechargeRequest());
    }

    public static final class  Params {

        public static final Companion Companion = new Companion(null);
        private final MobileRechargeRequest mobileRechargeRequest;

        /**
         * A null request throws here, keeping getMobileRechargeRequest non-null for
         * buildUseCaseObservable.
         */
        public Params(MobileRechargeRequest mobileRechargeRequest) {
            Intrinsics.checkParameterIsNotNull(mobileRechargeRequest, "mobileRechargeRequest");
            this.mobileRechargeRequest = mobileRechargeRequest;
        }

        public final MobileRechargeRequest getMobileRechargeRequest() {
            return this.mobileRechargeRequest;
        }

        public String toString() {
            return "Params(mobileRechargeRequest=" + mobileRechargeRequest + ")";
        }

        /**
         * The hash is the request's own hash, which matches equals, since equals compares only
         * that field.
         */
        public int hashCode() {
            MobileRechargeRequest request = this.mobileRechargeRequest;
            return request != null ? request.hashCode() : 0;
        }

        /**
         * The same instance is equal at once. Otherwise it is equal only to another Params whose
         * request matches through null-tolerant Intrinsics.areEqual.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    Params params = (Params) obj;
                    if (Intrinsics.areEqual(this.mobileRechargeRequest, params.mobileRechargeRequest)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public static final class Companion {

            private Companion() {
            }

            /**
             * Applies the same null check as the constructor and returns a new Params. It is
             * offered on the Companion singleton.
             */
            public final RechargeTransactionUseCase.Params create(MobileRechargeRequest mobileRechargeRequest) {
                Intrinsics.checkParameterIsNotNull(mobileRechargeRequest, "mobileRechargeRequest");
                return new RechargeTransactionUseCase.Params(mobileRechargeRequest);
            }

            /**
             * The marker argument exists only so the static field initializer can reach the
             * private constructor. It is not used.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
