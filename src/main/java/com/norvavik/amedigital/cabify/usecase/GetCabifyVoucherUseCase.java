/*
 * Fetches one Cabify voucher item by a type string, returning the raw okhttp3 ResponseBody from
 * CabifyApi.getCabifyItem. The type is carried in Params, created directly or through
 * Params.Companion.create, and buildUseCaseObservable passes it straight to the API. No parsing or
 * mapping of the body happens here.
 */
package com.norvavik.amedigital.cabify.usecase;

import com.norvavik.amedigital.api.CabifyApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * GetCabifyVoucherUseCase
 *
 * Use case used to fetch a cabify voucher by its type
 */
public final class GetCabifyVoucherUseCase extends UseCaseExecutor<okhttp3.ResponseBody, GetCabifyVoucherUseCase.Params> {

    private final CabifyApi cabifyRepository;

    public GetCabifyVoucherUseCase(PostExecutionThread postExecutionThread, CabifyApi cabifyRepository) {
        super(postExecutionThread);
        this.cabifyRepository = cabifyRepository;
    }

    public static final class Params {

        public static final Companion Companion = new Companion(null);
        private final String voucherType;

        /**
         * A null voucher type is rejected here, so the later getCabifyItem call always receives
         * the string given at construction.
         */
        public Params(String voucherType) {
            Intrinsics.checkParameterIsNotNull(voucherType, "voucherType");

            this.voucherType = voucherType;
        }

        public final String getVoucherType() {
            return voucherType;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                // Two Params are equal when they are the same object or both hold equal voucher
                // type strings.
                return (o instanceof Params) && Intrinsics.areEqual((Object) voucherType, (Object) ((Params) o).voucherType);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Reuses the string's hash directly; for example, a type of "a" hashes to 97, and a
            // null field would give 0.
            String str = voucherType;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(voucherType=" + voucherType + ")";
        }

        public static final class Companion {

            private Companion() {

            }

            public final Params create(String voucherType) {
                Intrinsics.checkParameterIsNotNull(voucherType, "voucherType");

                return new Params(voucherType);
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    @Override
    public Single<okhttp3.ResponseBody> buildUseCaseObservable(Params params) {
        // Without Params there is no voucher type to send, so null raises IllegalArgumentException
        // with the base class message instead of calling the API.
        if (params != null) {
            return cabifyRepository.getCabifyItem(params.getVoucherType());
        }

        throw new IllegalArgumentException(getParamsNullMessage());
    }
}
