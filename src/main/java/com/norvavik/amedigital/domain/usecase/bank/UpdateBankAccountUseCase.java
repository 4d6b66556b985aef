/*
 * Passes a BankAccount to BankAccountApi.updateBankAccount and returns the Single<BankAccount>
 * that call yields. The superclass UseCaseExecutor takes the PostExecutionThread, and
 * buildUseCaseObservable supplies only the Single. Params carries the one account, built directly
 * or through Params.Companion.create, and both paths reject a null account.
 */
package com.norvavik.amedigital.domain.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Changes the user's saved bank account through BankAccountApi and emits the account it returns.
 * The account must carry its id.
 */
public final class UpdateBankAccountUseCase extends UseCaseExecutor<BankAccount, UpdateBankAccountUseCase.Params> {

    private final BankAccountApi bankRepository;

    public UpdateBankAccountUseCase(PostExecutionThread postExecutionThread, BankAccountApi bankRepository) {
        super(postExecutionThread);
        // In Java, super must run first, so the thread reaches the superclass before this check
        // sees it.
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(bankRepository, "bankRepository");
        this.bankRepository = bankRepository;
    }

    @Override
    public Single<BankAccount> buildUseCaseObservable(Params params) {
        // A missing Params ends here with IllegalArgumentException and the superclass's message,
        // so updateBankAccount is never called with null.
        if (params == null) throw new IllegalArgumentException(getParamsNullMessage());
        // Returns the API's Single as is, adding no retry, mapping or error handling.
        return this.bankRepository.updateBankAccount(params.getBankAccount());
    }

    public static final class Params {

        /**
         * Shared static instance; it is built through the marker constructor because the
         * no-argument one is private.
         */
        public static final Companion Companion = new Companion(null);

        private final BankAccount bankAccount;

        public Params(BankAccount bankAccount) {
            Intrinsics.checkParameterIsNotNull(bankAccount, "bankAccount");
            this.bankAccount = bankAccount;
        }

        public final BankAccount getBankAccount() {
            return this.bankAccount;
        }

        public static final class Companion {

            public final UpdateBankAccountUseCase.Params create(BankAccount bankAccount) {
                Intrinsics.checkParameterIsNotNull(bankAccount, "bankAccount");
                return new UpdateBankAccountUseCase.Params(bankAccount);
            }

            private Companion() { }

            /**
             * Ignores its argument and delegates to the private constructor; the marker only keeps
             * the two signatures apart.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
