/*
 * Adds a bank account. Params wraps a BankAccount, and buildUseCaseObservable sends it to
 * BankAccountApi.addBankAccount and returns that Single, which emits the BankAccount the
 * repository returns. Params is a value type over its single bank field, so its equality, hash and
 * text form defer to BankAccount's.
 */
package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.bank.BankAccount;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SaveBankAccountUseCase extends UseCaseExecutor<BankAccount, SaveBankAccountUseCase.Params> {

    private final BankAccountApi bankRepository;

    public SaveBankAccountUseCase(PostExecutionThread postExecutionThread, BankAccountApi bankRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(bankRepository, "bankRepository");
        this.bankRepository = bankRepository;
    }

    @Override
    public Single<BankAccount> buildUseCaseObservable(Params params) {
        // Stops with IllegalArgumentException on a null Params or a null bank, so addBankAccount
        // only receives a non-null BankAccount.
        if(params == null || params.getBank() == null) throw new IllegalArgumentException(getParamsNullMessage());
        return this.bankRepository.addBankAccount(params.getBank());
    }

    public static final class Params {

        public static final Factory FACTORY = new Factory(null);

        private final BankAccount bank;

        /**
         * Null is refused here, which keeps getBank non-null for every constructed Params.
         */
        public Params(BankAccount bank) {
            Intrinsics.checkParameterIsNotNull(bank, "bank");
            this.bank = bank;
        }

        public final BankAccount getBank() {
            return this.bank;
        }

        /**
         * True for the same object, or for another Params whose bank is equal under
         * Intrinsics.areEqual, which in turn uses BankAccount.equals.
         */
        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof Params) {
                    Params that = (Params)other;
                    if(Intrinsics.areEqual(this.bank, that.bank)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Returns the bank's hash so it stays consistent with equals.
         */
        @Override
        public int hashCode() {
            BankAccount bank = this.bank;
            return bank != null ? bank.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Yields Params(bank=...), with BankAccount's own toString filling in the value.
            return "Params(bank=" + this.bank + ")";
        }

        public static final class Factory {

            /**
             * Mirrors the constructor's null check and returns a new Params. Callers use it as
             * Params.FACTORY.create(bank).
             */
            public final Params create(BankAccount bank) {
                Intrinsics.checkParameterIsNotNull(bank, "bank");
                return new Params(bank);
            }

            private Factory() { }

            // Used by the FACTORY field initializer
            public Factory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
