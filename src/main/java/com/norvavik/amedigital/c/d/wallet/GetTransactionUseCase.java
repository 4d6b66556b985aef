/*
 * Loads one transaction by id: the id from Params goes to BalanceTransactionApi.getTransaction,
 * and the Single<Transaction> it returns is passed back unchanged. Params holds one non-null id,
 * which its constructor and the Companion factory's create both check.
 */
package com.norvavik.amedigital.c.d.wallet;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.api.BalanceTransactionApi;
import com.norvavik.amedigital.model.Transaction;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetTransactionUseCase extends UseCaseExecutor<Transaction, GetTransactionUseCase.Params> {

    private final BalanceTransactionApi walletRepository;

    public GetTransactionUseCase(PostExecutionThread postExecutionThread, BalanceTransactionApi walletRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(walletRepository, "walletRepository");
        this.walletRepository = walletRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(Params params) {
        // One condition rejects both a missing params and a missing id. It throws
        // IllegalArgumentException with the superclass's getParamsNullMessage text rather than
        // returning an error Single.
        if ((params != null ? params.getId() : null) == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        } else {
            return walletRepository.getTransaction(params.getId());
        }
    }

    public static final class Params {

        private final String id;

        /**
         * The id is checked before it is stored, so a constructed Params always has one.
         */
        public Params(String id) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            this.id = id;
        }

        public final String getId() {
            return this.id;
        }

        /**
         * Equal only to another GetTransactionUseCase.Params with the same id under
         * Intrinsics.areEqual; a null or foreign-typed argument fails the instanceof test and
         * yields false.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase.Params)) {
                    return false;
                } else {
                    com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase.Params params = (com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase.Params) other;
                    return Intrinsics.areEqual(this.id, params.id);
                }
            } else {
                return true;
            }
        }

        /**
         * The id's String hash alone, so equal Params hash alike; an id of "a" gives 97.
         */
        public int hashCode() {
            String id = this.id;
            return id != null ? id.hashCode() : 0;
        }

        public String toString() {
            return "Params(id=" + this.id + ")";
        }

        /**
         * One shared factory instance. The null is passed without a cast, which still compiles:
         * the DefaultConstructorMarker constructor is the only one that takes an argument.
         */
        public static final com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase.Params.ParamsFactory Companion = new com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase.Params.ParamsFactory(null);

        public static final class ParamsFactory {

            /**
             * The check here runs first, so a null id fails in create before the constructor sees
             * it.
             */
            public final com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase.Params create(String id) {
                Intrinsics.checkParameterIsNotNull(id, "id");
                return new com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase.Params(id);
            }

            /**
             * Private; the Companion initializer reaches it through the marker constructor, which
             * simply delegates.
             */
            private ParamsFactory() {
            }

            // Used with a null marker by the Companion initializer
            public ParamsFactory(DefaultConstructorMarker marker) {
                this();
            }
        }

    }
}
