/*
 * Wraps one call on a TransferPaymentApi as a use case. Callers build a Params holding an id and
 * an OnlyAmountRequest, either with its constructor or with Params.Companion.create.
 * buildUseCaseObservable forwards both values to makeAmountPayment and returns the resulting
 * Single of Transaction unchanged. The PostExecutionThread is handed only to the UseCaseExecutor
 * superclass; this class never reads it.
 */
package com.norvavik.amedigital.cashin.usecase;

import com.norvavik.amedigital.api.TransferPaymentApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;

import io.reactivex.Single;

import java.util.Objects;

public final class CashInWithAmountUseCase extends UseCaseExecutor<Transaction, CashInWithAmountUseCase.Params> {
    private final TransferPaymentApi cashInRepository;

    public CashInWithAmountUseCase(PostExecutionThread postExecutionThread,
                                   TransferPaymentApi cashInRepository) {
        super(postExecutionThread);
        this.cashInRepository = cashInRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(Params params) {
        // Only the Params reference is checked, so a Params with a null id or request reaches the
        // repository as it is. The exception is thrown directly from this method, so the caller
        // sees it, not an error signalled through the Single.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return cashInRepository.makeAmountPayment(params.getId(), params.getOnlyAmountRequest());
    }

    public static final class Params {
        public static final Companion Companion = new Companion();
        private final String id;
        private final OnlyAmountRequest onlyAmountRequest;

        public Params(String id, OnlyAmountRequest onlyAmountRequest) {
            this.id = id;
            this.onlyAmountRequest = onlyAmountRequest;
        }

        public final String getId() {
            return id;
        }

        public final OnlyAmountRequest getOnlyAmountRequest() {
            return onlyAmountRequest;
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
            // Both fields go through Objects.equals, so two Params whose fields are both null
            // compare equal.
            return Objects.equals(id, other.id) && Objects.equals(onlyAmountRequest, other.onlyAmountRequest);
        }

        @Override
        public int hashCode() {
            // Combines the field hashes as id * 31 + request, with a null field counting as 0. For
            // example, hashes 2 and 5 give 2 * 31 + 5 = 67, and large values wrap around in int
            // arithmetic.
            return Objects.hashCode(id) * 31 + Objects.hashCode(onlyAmountRequest);
        }

        @Override
        public String toString() {
            return "Params(id=" + id + ", onlyAmountRequest=" + onlyAmountRequest + ")";
        }

        public static final class Companion {
            /**
             * The private constructor keeps classes outside this use case from creating instances,
             * so the static Companion field is the instance callers use. create does nothing
             * beyond calling the Params constructor.
             */
            private Companion() {}

            public final Params create(String id, OnlyAmountRequest onlyAmountRequest) {
                return new Params(id, onlyAmountRequest);
            }
        }
    }
}
