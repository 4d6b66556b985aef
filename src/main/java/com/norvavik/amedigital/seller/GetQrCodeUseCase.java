/*
 * Fetches a QR code by id as a Single of the undecoded HTTP body. buildUseCaseObservable rejects a
 * missing Params or a missing id, then passes the id to QrCodeApi.getQrCode. Params holds the
 * single qrCodeId with value-based equality, and its static companion offers create as a shortcut
 * for the constructor.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

/**
 * Use case that loads one QR code by id from the QR code repository. Its result type is ResponseBody.
 */
public final class GetQrCodeUseCase extends UseCaseExecutor<ResponseBody, GetQrCodeUseCase.Params> {
    private final QrCodeApi sellerRepository;

    public GetQrCodeUseCase(final PostExecutionThread postExecutionThread,
                            final QrCodeApi sellerRepository) {
        super(postExecutionThread);
        this.sellerRepository = sellerRepository;
    }

    @Override
    public Single<ResponseBody> buildUseCaseObservable(final Params params) {
        // A null params, or a Params whose qrCodeId is null, throws IllegalArgumentException
        // synchronously before any request is built. Past this line, params.getQrCodeId() is known
        // to be non-null.
        if ((params != null ? params.getQrCodeId() : null) == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }

        return sellerRepository.getQrCode(params.getQrCodeId());
    }

    public static final class Params {
        private final String qrCodeId;
        public Params(String qrCodeId) {
            this.qrCodeId = qrCodeId;
        }

        public String getQrCodeId() {
            return qrCodeId;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this != obj) {
                // The same instance is equal. Otherwise only another Params with an equal qrCodeId
                // matches, and Intrinsics.areEqual counts two null ids as equal.
                return obj instanceof Params && Intrinsics.areEqual(this.qrCodeId, ((Params) obj).qrCodeId);
            }
            return true;
        }

        @Override
        public int hashCode() {
            String qrCode = this.qrCodeId;
            // A null qrCodeId gives 0, otherwise the string's hash, which keeps hashCode
            // consistent with equals.
            return qrCode != null ? qrCode.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(qrCodeId=" + this.qrCodeId + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public final Params create(String qrCodeId) {
                return new Params(qrCodeId);
            }
        }

        /**
         * Static instance for calling create, e.g. companion.create(id) returns new Params(id).
         */
        public static final GetQrCodeUseCase.Params.Companion companion = new GetQrCodeUseCase.Params.Companion();
    }
}
