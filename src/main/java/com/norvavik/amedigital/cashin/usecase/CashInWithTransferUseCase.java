/*
 * Sends a Transfer through TransferPaymentApi.makeTransfer and returns the outcome as a Single of
 * Transaction. Params carries only the Transfer, and buildUseCaseObservable checks it and then
 * forwards it. The PostExecutionThread is kept by the UseCaseExecutor superclass.
 */
package com.norvavik.amedigital.cashin.usecase;

import com.norvavik.amedigital.api.TransferPaymentApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.Transfer;

import io.reactivex.Single;

import java.util.Objects;

public final class CashInWithTransferUseCase extends UseCaseExecutor<Transaction, CashInWithTransferUseCase.Params> {
    private final TransferPaymentApi cashInRepository;

    public CashInWithTransferUseCase(PostExecutionThread postExecutionThread,
                                     TransferPaymentApi cashInRepository) {
        super(postExecutionThread);
        this.cashInRepository = cashInRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(Params params) {
        // This use case also rejects a Params whose transfer is null, using the same inherited
        // message. The || short-circuits, so a null Params fails the first test and getTransfer is
        // never called on it. Without that, getTransfer would throw a NullPointerException.
        if (params == null || params.getTransfer() == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return cashInRepository.makeTransfer(params.getTransfer());
    }

    public static final class Params {
        public static final Companion Companion = new Companion();
        private final Transfer transfer;

        public Params(Transfer transfer) {
            this.transfer = transfer;
        }

        public final Transfer getTransfer() {
            return transfer;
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
            // Equality and hashing both rest on the single transfer field. A null transfer hashes
            // to 0, and two Params wrapping null compare equal.
            return Objects.equals(transfer, other.transfer);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(transfer);
        }

        @Override
        public String toString() {
            return "Params(transfer=" + transfer + ")";
        }

        public static final class Companion {
            /**
             * The private constructor keeps classes outside this use case from creating instances.
             * create forwards straight to the Params constructor.
             */
            private Companion() {}

            public final Params create(Transfer transfer) {
                return new Params(transfer);
            }
        }
    }
}
