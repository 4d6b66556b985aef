/*
 * Sends a Transfer on behalf of an owner id through TransferByIdApi.makeTransferById and returns
 * its Single of Transaction as the use case result. Params carries both the owner id and the
 * Transfer. buildUseCaseObservable checks only that Params exists, then forwards the id followed
 * by the transfer. The PostExecutionThread goes to the UseCaseExecutor superclass.
 */
package com.norvavik.amedigital.cashout.usecase;

import com.norvavik.amedigital.api.TransferByIdApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.Transfer;

import io.reactivex.Single;

import java.util.Objects;

public final class CashOutWithTransferUseCase extends UseCaseExecutor<Transaction, CashOutWithTransferUseCase.Params> {
    private final TransferByIdApi cashOutRepository;

    public CashOutWithTransferUseCase(PostExecutionThread postExecutionThread,
                                      TransferByIdApi cashOutRepository) {
        super(postExecutionThread);
        this.cashOutRepository = cashOutRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(Params params) {
        // Unlike the cash-in transfer use case, this one does not reject a null transfer inside
        // Params. Only a null Params throws, directly from this method, with the inherited
        // message.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return cashOutRepository.makeTransferById(params.getOwnerId(), params.getTransfer());
    }

    public static final class Params {
        public static final Companion Companion = new Companion();
        private final String ownerId;
        private final Transfer transfer;

        public Params(String ownerId, Transfer transfer) {
            this.ownerId = ownerId;
            this.transfer = transfer;
        }

        public final String getOwnerId() {
            return ownerId;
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
            // Two Params are equal only when both ownerId and transfer match under Objects.equals.
            return Objects.equals(ownerId, other.ownerId) && Objects.equals(transfer, other.transfer);
        }

        @Override
        public int hashCode() {
            // A null field counts as 0, so a Params built from two nulls hashes to 0. Otherwise
            // the value is the owner hash * 31 plus the transfer hash, wrapping on int overflow.
            return Objects.hashCode(ownerId) * 31 + Objects.hashCode(transfer);
        }

        @Override
        public String toString() {
            return "Params(ownerId=" + ownerId + ", transfer=" + transfer + ")";
        }

        public static final class Companion {
            /**
             * The private constructor keeps classes outside this use case from creating instances.
             * create passes both arguments to the Params constructor in the same order.
             */
            private Companion() {}

            public final Params create(String ownerId, Transfer transfer) {
                return new Params(ownerId, transfer);
            }
        }
    }
}
