/*
 * Turns an OnlyValueRequest into a transaction call. The request is wrapped in Params, and
 * buildUseCaseObservable hands it to TransferPaymentApi.makeTransactionByValue and returns that
 * Single of Transaction directly. Unlike the amount use case, no id travels with the request. The
 * PostExecutionThread goes only to the UseCaseExecutor superclass.
 */
package com.norvavik.amedigital.cashin.usecase;

import com.norvavik.amedigital.api.TransferPaymentApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.OnlyValueRequest;
import com.norvavik.amedigital.model.Transaction;

import io.reactivex.Single;

import java.util.Objects;

public final class CashInWithOnlyValueUseCase extends UseCaseExecutor<Transaction, CashInWithOnlyValueUseCase.Params> {
    private final TransferPaymentApi cashInRepository;

    public CashInWithOnlyValueUseCase(PostExecutionThread postExecutionThread,
                                      TransferPaymentApi cashInRepository) {
        super(postExecutionThread);
        this.cashInRepository = cashInRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(Params params) {
        // A null Params throws directly from this method with the inherited message. A Params that
        // wraps a null request passes the check, and the null is forwarded to the repository.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return cashInRepository.makeTransactionByValue(params.getOnlyValueRequest());
    }

    public static final class Params {
        public static final Companion Companion = new Companion();
        private final OnlyValueRequest onlyValueRequest;

        public Params(OnlyValueRequest onlyValueRequest) {
            this.onlyValueRequest = onlyValueRequest;
        }

        public final OnlyValueRequest getOnlyValueRequest() {
            return onlyValueRequest;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Params)) {
                return false;
            }
            Params other = (Params) o;
            // Equality depends only on the wrapped request, so two Params around equal requests,
            // or two around null, are interchangeable as map keys.
            return Objects.equals(onlyValueRequest, other.onlyValueRequest);
        }

        @Override
        public int hashCode() {
            // Objects.hashCode gives 0 for a null request, which matches equals treating two
            // null-wrapping Params as equal.
            return Objects.hashCode(onlyValueRequest);
        }

        @Override
        public String toString() {
            return "Params(onlyValueRequest=" + onlyValueRequest + ")";
        }

        public static final class Companion {
            /**
             * The private constructor leaves the static Companion field as the one instance this
             * code creates. create only calls the Params constructor.
             */
            private Companion() {}

            public final Params create(OnlyValueRequest onlyValueRequest) {
                return new Params(onlyValueRequest);
            }
        }
    }
}
