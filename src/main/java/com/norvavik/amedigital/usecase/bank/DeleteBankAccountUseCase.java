/*
 * Deletes a bank account by id. Params holds the id string, and buildUseCaseObservable hands it to
 * BankAccountApi.deleteBankAccount and returns that Completable, which completes or errors with no
 * value. Params is a value type whose equals, hashCode and toString all follow the id.
 */
package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteBankAccountUseCase extends UseCase<DeleteBankAccountUseCase.Params> {
    private final BankAccountApi bankRepository;

    public DeleteBankAccountUseCase(PostExecutionThread postExecutionThread, BankAccountApi bankRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(bankRepository, "bankRepository");
        this.bankRepository = bankRepository;
    }

    @Override
    public Completable buildUseCaseObservable(Params params) {
        // Checks for both a null Params and a null id before the repository call, throwing
        // IllegalArgumentException with the base class's message.
        if (params == null || params.getBankId() == null) throw new IllegalArgumentException(getParamsNullMessage());
        return this.bankRepository.deleteBankAccount(params.getBankId());
    }

    public static final class Params {

        public static final Factory FACTORY = new Factory(null);

        private final String bankId;

        /**
         * Null ids are refused, so getBankId returns non-null for any constructed Params.
         */
        public Params(String bankId) {
            Intrinsics.checkParameterIsNotNull(bankId, "bankId");
            this.bankId = bankId;
        }

        public final String getBankId() {
            return bankId;
        }

        /**
         * Equal for the same object, or for another Params whose bankId matches by
         * Intrinsics.areEqual. For example, ids "7" and "7" are equal, while "7" and "8" are not.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Params) {
                    Params that = (Params) other;
                    if (Intrinsics.areEqual(bankId, that.bankId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Uses the hash of the id, which keeps equal Params in the same hash bucket.
         */
        @Override
        public int hashCode() {
            String bankId = this.bankId;
            return bankId != null ? bankId.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(bankId=" + bankId + ")";
        }

        public static final class Factory {

            /**
             * Validates the id as the constructor does and returns a new Params. Callers reach it
             * through Params.FACTORY.
             */
            public final Params create(String bankId) {
                Intrinsics.checkParameterIsNotNull(bankId, "bankId");
                return new Params(bankId);
            }

            private Factory() {
            }

            // Used by the FACTORY field initializer
            public Factory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
