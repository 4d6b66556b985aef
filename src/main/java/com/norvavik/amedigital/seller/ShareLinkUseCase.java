/*
 * Asks the QR code repository for a shareable link to one QR code and returns the
 * ShareLinkResponse as a Single. buildUseCaseObservable requires both Params and its qrCodeId,
 * then calls getShareLink with that id. Params is an immutable holder of the id with value
 * equality and a static companion offering create.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.response.ShareLinkResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ShareLinkUseCase extends UseCaseExecutor<ShareLinkResponse, ShareLinkUseCase.Params> {
    private final QrCodeApi sellerRepository;

    public ShareLinkUseCase(final PostExecutionThread postExecutionThread,
                            final QrCodeApi sellerRepository) {
        super(postExecutionThread);
        this.sellerRepository = sellerRepository;
    }

    @Override
    public Single<ShareLinkResponse> buildUseCaseObservable(final Params params) {
        // Throws IllegalArgumentException synchronously when params or its qrCodeId is null, so
        // getShareLink is only reached with a non-null id.
        if ((params != null ? params.getQrCodeId() : null) == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }

        return sellerRepository.getShareLink(params.getQrCodeId());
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
                // Distinct Params are equal only when their qrCodeId values match, and two nulls
                // count as equal.
                return obj instanceof Params && Intrinsics.areEqual(this.qrCodeId, ((Params) obj).qrCodeId);
            }
            return true;
        }

        @Override
        public int hashCode() {
            String qrCode = this.qrCodeId;
            // Gives 0 for a null id, otherwise the string's hash, consistent with equals.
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
         * Static instance used to call create, e.g. companion.create(id).
         */
        public static final ShareLinkUseCase.Params.Companion companion = new ShareLinkUseCase.Params.Companion();
    }
}
