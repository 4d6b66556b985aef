/*
 * Deletes a stored address by its id. A caller builds Params holding the id, usually through
 * Params.FACTORY.create, and the base UseCase calls buildUseCaseObservable with it. That method
 * hands the id to AddressApi.deleteAddress and returns its Completable unchanged. The repository
 * is injected once in the constructor and kept for the life of the instance.
 */
package com.norvavik.amedigital.usecase.address;

import com.norvavik.amedigital.api.AddressApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAddressUseCase extends UseCase<DeleteAddressUseCase.Params> {

    private final AddressApi addressRepository;

    /**
     * Java requires super to run first, so the base class receives postExecutionThread before the
     * null checks below run.
     */
    public DeleteAddressUseCase(AddressApi addressRepository, PostExecutionThread postExecutionThread) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(addressRepository, "addressRepository");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        this.addressRepository = addressRepository;
    }

    @Override
    public Completable buildUseCaseObservable(Params params) {
        // A null Params fails fast here, before any repository call is made, with the message the
        // base class supplies.
        if (params == null) throw new IllegalArgumentException(getParamsNullMessage());
        return this.addressRepository.deleteAddress(params.getAddressId());
    }

    /**
     * This Params defines no equals or hashCode, so two instances with the same id compare by
     * identity.
     */
    public static class Params {

        public static final Factory FACTORY = new Factory(null);

        private final String addressId;

        public Params(String addressId) {
            Intrinsics.checkParameterIsNotNull(addressId, "addressId");
            this.addressId = addressId;
        }

        public final String getAddressId() {
            return addressId;
        }

        public static final class Factory {

            public final Params create(String addressId) {
                Intrinsics.checkParameterIsNotNull(addressId, "addressId");
                return new DeleteAddressUseCase.Params(addressId);
            }

            private Factory() { }

            // Used by the FACTORY field initializer
            public Factory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
