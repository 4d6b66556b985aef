/*
 * Sends a QR code request that carries a value to the QR code repository and exposes the resulting
 * Transaction as a Single. buildUseCaseObservable checks that both Params and its
 * QrCodeWithValueRequest are present, then forwards the request object unchanged to
 * createQrCodeWithValue. Params wraps that one request, delegating equality, hashing and toString
 * to it, and a static companion supplies create.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.QrCodeWithValueRequest;
import com.norvavik.amedigital.model.Transaction;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessQrCodeUseCase extends UseCaseExecutor<Transaction, ProcessQrCodeUseCase.Params> {
    private final QrCodeApi sellerRepository;

    public ProcessQrCodeUseCase(final PostExecutionThread postExecutionThread,
                                final QrCodeApi sellerRepository) {
        super(postExecutionThread);
        this.sellerRepository = sellerRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(final Params params) {
        // A null params or a null request throws IllegalArgumentException at build time, so no
        // repository call is made. The check reads the same getter used below, so it guards the
        // exact value that gets passed on.
        if ((params != null ? params.getQrCodeWithValueRequest() : null) == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }

        return sellerRepository.createQrCodeWithValue(params.getQrCodeWithValueRequest());
    }

    public static final class Params {
        private final QrCodeWithValueRequest qrCodeWithValueRequest;
        public Params(QrCodeWithValueRequest qrCodeWithValueRequest) {
            this.qrCodeWithValueRequest = qrCodeWithValueRequest;
        }

        public QrCodeWithValueRequest getQrCodeWithValueRequest() {
            return qrCodeWithValueRequest;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this != obj) {
                // Equality delegates to QrCodeWithValueRequest.equals through Intrinsics.areEqual,
                // so two Params match only as far as their requests do; two null requests compare
                // equal.
                return obj instanceof Params && Intrinsics.areEqual(this.qrCodeWithValueRequest, ((Params) obj).qrCodeWithValueRequest);
            }
            return true;
        }

        @Override
        public int hashCode() {
            QrCodeWithValueRequest request = this.qrCodeWithValueRequest;
            // Delegates to the request's hashCode, or gives 0 for a null request.
            return request != null ? request.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Embeds the request's own toString, so whatever that prints appears wherever a Params
            // is logged.
            return "Params(qrCodeWithValueRequest=" + this.qrCodeWithValueRequest + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public final Params create(QrCodeWithValueRequest qrCodeWithValueRequest) {
                return new Params(qrCodeWithValueRequest);
            }
        }

        /**
         * Static instance whose create builds a Params from a request.
         */
        public static final ProcessQrCodeUseCase.Params.Companion companion = new ProcessQrCodeUseCase.Params.Companion();
    }
}
