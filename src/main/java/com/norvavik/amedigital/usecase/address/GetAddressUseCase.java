/*
 * Builds a Single that sends an Address to the repository's updateAddress and emits the Address
 * the repository returns. Params wraps the address and acts as a value type, with equals, hashCode
 * and toString all based on that one field. The constructor takes the thread before the
 * repository.
 */
package com.norvavik.amedigital.usecase.address;

import com.norvavik.amedigital.api.AddressApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Address;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetAddressUseCase extends UseCaseExecutor<Address, GetAddressUseCase.Params> {

    private final AddressApi addressRepository;

    public GetAddressUseCase(PostExecutionThread postExecutionThread, AddressApi addressRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(addressRepository, "addressRepository");
        this.addressRepository = addressRepository;
    }

    @Override
    public Single<Address> buildUseCaseObservable(Params params) {
        // A null Params or a null address stops the build with the base class's message, so
        // updateAddress is only ever called with a non-null Address.
        if(params == null || params.getAddress() == null) throw new IllegalArgumentException(getParamsNullMessage());
        return this.addressRepository.updateAddress(params.getAddress());
    }

    public static final class Params {

        public static final Factory FACTORY = new Factory(null);

        private final Address address;

        /**
         * Null is refused here, so every constructed Params holds an address.
         */
        public Params(Address address) {
            Intrinsics.checkParameterIsNotNull(address, "address");
            this.address = address;
        }

        public final Address getAddress() {
            return this.address;
        }

        /**
         * Two Params are equal when they are the same object or wrap addresses that are equal
         * under Address.equals, checked via Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof Params) {
                    Params that = (Params)other;
                    if(Intrinsics.areEqual(this.address, that.address)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Delegates to Address.hashCode so it agrees with equals.
         */
        @Override
        public int hashCode() {
            Address address = this.address;
            return address != null ? address.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Produces Params(address=...), with Address.toString filling in the value.
            return "Params(address=" + this.address + ")";
        }

        public static final class Factory {

            public final Params create(Address address) {
                Intrinsics.checkParameterIsNotNull(address, "address");
                return new Params(address);
            }

            private Factory() { }

            // Used by the FACTORY field initializer
            public Factory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
