/*
 * Fetches one page of transactions. buildUseCaseObservable forwards page number, page size,
 * operation type and status list, in that order, to BalanceTransactionApi.getTransactionPage and
 * returns its Single<Paging<Transaction>>. Unlike the other Params classes here, this one performs
 * no null checks, so operationType and transactionStatuses may be null and are passed through as
 * they are. equals and hashCode take all four fields into account.
 */
package com.norvavik.amedigital.c.d.wallet;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.api.BalanceTransactionApi;
import com.norvavik.amedigital.model.Paging;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.OperationType;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListTransactionsUseCase extends UseCaseExecutor<Paging<Transaction>, ListTransactionsUseCase.Params> {

    private final BalanceTransactionApi walletRepository;

    public ListTransactionsUseCase(PostExecutionThread postExecutionThread, BalanceTransactionApi walletRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(walletRepository, "walletRepository");
        this.walletRepository = walletRepository;
    }

    @Override
    public Single<Paging<Transaction>> buildUseCaseObservable(Params params) {
        // Only a null params is rejected, with IllegalArgumentException and the superclass's
        // message. Page and size are not range-checked here, so zero or negative values reach the
        // repository unchanged.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        } else {
            return walletRepository.getTransactionPage(params.getPage(),
                    params.getSize(), params.getOperationType(),
                    params.getTransactionStatuses());
        }
    }

    public static final class Params {

        private final OperationType operationType;
        private final int page;
        private final int size;
        /**
         * Holds the very list object the caller passed, so later changes to that list show through
         * getTransactionStatuses and alter equals and hashCode results.
         */
        private final List<String> transactionStatuses;

        public Params(int page, int size, OperationType operationType, List<String> transactionStatuses) {
            this.page = page;
            this.size = size;
            this.operationType = operationType;
            this.transactionStatuses = transactionStatuses;
        }

        public final OperationType getOperationType() {
            return this.operationType;
        }

        public final int getPage() {
            return this.page;
        }

        public final int getSize() {
            return this.size;
        }

        public final List<String> getTransactionStatuses() {
            return this.transactionStatuses;
        }

        /**
         * All four fields must match: the ints by ==, the operation type and status list through
         * Intrinsics.areEqual, which for lists compares elements in order.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ListTransactionsUseCase.Params) {
                    ListTransactionsUseCase.Params params = (ListTransactionsUseCase.Params) other;
                    if (this.page == params.page && this.size == params.size && Intrinsics.areEqual(this.operationType, params.operationType) && Intrinsics.areEqual(this.transactionStatuses, params.transactionStatuses)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Folds the fields as ((page*31 + size)*31 + opType)*31 + statuses, with 0 for a null
         * field. For page 2 and size 20 with both other fields null, the first part is (62+20)*31
         * = 2542, and 2542*31 = 78802.
         */
        public int hashCode() {
            int page = this.page;
            int pageAndSizeHash = ((page * 31) + this.size) * 31;
            OperationType operationType = this.operationType;
            int hash = (pageAndSizeHash + (operationType != null ? operationType.hashCode() : 0)) * 31;
            List<String> transactionStatuses = this.transactionStatuses;
            return hash + (transactionStatuses != null ? transactionStatuses.hashCode() : 0);
        }

        public String toString() {
            // The status list is printed under the label transactionStatus, not the field's plural
            // name.
            return "Params(page=" + this.page + ", size=" + this.size + ", operationType=" + this.operationType + ", transactionStatus=" + this.transactionStatuses + ")";
        }

        public static final ListTransactionsUseCase.Params.ParamsFactory Companion = new ListTransactionsUseCase.Params.ParamsFactory((DefaultConstructorMarker) null);

        public static final class ParamsFactory {

            /**
             * Adds no checks; it only forwards the four arguments to the constructor.
             */
            public final ListTransactionsUseCase.Params create(int page, int size, OperationType operationType, List<String> transactionStatuses) {
                return new ListTransactionsUseCase.Params(page, size, operationType, transactionStatuses);
            }

            private ParamsFactory() {
            }

            // Used with a null marker by the Companion initializer
            public ParamsFactory(DefaultConstructorMarker marker) {
                this();
            }
        }

    }
}
