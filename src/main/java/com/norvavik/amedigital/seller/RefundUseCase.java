/*
 * Requests a refund for a transaction from the QR code repository and returns the RefundResponse
 * as a Single. buildUseCaseObservable requires a non-null Params and forwards its transaction id
 * and amount request, in that order, to refundQrCode. Params is an immutable pair of those two
 * values with value-based equality, a combined hash and a static Companion whose create wraps the
 * constructor.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;
import com.norvavik.amedigital.model.response.RefundResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class RefundUseCase extends UseCaseExecutor<RefundResponse, RefundUseCase.Params> {
    private final QrCodeApi sellerRepository;

    public RefundUseCase(final PostExecutionThread postExecutionThread,
                         final QrCodeApi sellerRepository) {
        super(postExecutionThread);
        this.sellerRepository = sellerRepository;
    }

    @Override
    public Single<RefundResponse> buildUseCaseObservable(final Params params) {
        // Only params itself is checked here; a null transactionId or onlyAmountRequest inside it
        // is still forwarded to refundQrCode.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }

        return sellerRepository.refundQrCode(params.getTransactionId(), params.getOnlyAmountRequest());
    }

    public static final class Params {
        private final String transactionId;
        private final OnlyAmountRequest onlyAmountRequest;
        public Params(final String transactionId, final OnlyAmountRequest onlyAmountRequest) {
            this.transactionId = transactionId;
            this.onlyAmountRequest = onlyAmountRequest;
        }

        public OnlyAmountRequest getOnlyAmountRequest() {
            return onlyAmountRequest;
        }

        public String getTransactionId() {
            return transactionId;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this != obj) {
                // Two distinct Params are equal only when both transactionId and onlyAmountRequest
                // match, each compared null-safely, so two Params whose fields are all null are
                // equal.
                if (obj instanceof Params) {
                    Params other = (Params) obj;
                    if (Intrinsics.areEqual(transactionId, other.transactionId) && Intrinsics.areEqual(onlyAmountRequest, other.onlyAmountRequest)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String transactionId = this.transactionId;
            // Combines the two field hashes as h(id) * 31 + h(amount), using 0 for a null field.
            // For example, transactionId "a" (hash 97) with a null request gives 97 * 31 = 3007.
            // Overflow wraps silently in int arithmetic.
            int result = (transactionId != null ? transactionId.hashCode() : 0) * 31;
            OnlyAmountRequest onlyAmountRequest = this.onlyAmountRequest;
            return result + (onlyAmountRequest != null ? onlyAmountRequest.hashCode() : 0);
        }

        @Override
        public String toString() {
            String id = this.transactionId;
            return "Params(transactionId=" + id + ", onlyAmountRequest=" + this.onlyAmountRequest + ")";
        }

        public static final class Companion {
            private Companion() {
            }


            public final Params create(String transactionId, OnlyAmountRequest onlyAmountRequest) {
                return new Params(transactionId, onlyAmountRequest);
            }
        }

        /**
         * Static instance named Companion, capitalised, unlike the lowercase companion fields in
         * the promotion, QR code and share-link Params classes. Use it to call
         * create(transactionId, amountRequest).
         */
        public static final RefundUseCase.Params.Companion Companion = new RefundUseCase.Params.Companion();
    }
}
