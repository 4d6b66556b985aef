/*
 * Adds a new address. Params wraps the Address, and buildUseCaseObservable passes it to
 * AddressApi.addAddress and returns that Single, which emits the Address the repository gives
 * back. Params is a value type keyed on its address, so its equality, hash and text form follow
 * Address's own equals, hashCode and toString.
 */
package com.norvavik.amedigital.usecase.address;

import com.norvavik.amedigital.api.AddressApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Address;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SaveAddressUseCase extends UseCaseExecutor<Address, SaveAddressUseCase.Params> {

    private final AddressApi addressRepository;

    public SaveAddressUseCase(PostExecutionThread postExecutionThread, AddressApi addressRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(addressRepository, "addressRepository");
        this.addressRepository = addressRepository;
    }

    @Override
    public Single<Address> buildUseCaseObservable(Params params) {
        // A null Params or a null address aborts with IllegalArgumentException before addAddress
        // is called.
        if(params == null || params.getAddress() == null) throw new IllegalArgumentException(getParamsNullMessage());
        return this.addressRepository.addAddress(params.getAddress());
    }

    public static final class Params {

        public static final Factory FACTORY = new Factory(null);

        private final Address address;

        /**
         * Refuses null through Intrinsics, so a constructed Params always holds an address.
         */
        public Params(Address address) {
            Intrinsics.checkParameterIsNotNull(address, "address");
            this.address = address;
        }

        public final Address getAddress() {
            return this.address;
        }

        /**
         * The same object gives true at once. Otherwise the other value must be a
         * SaveAddressUseCase.Params whose address is equal under Intrinsics.areEqual, so a
         * GetAddressUseCase.Params with the same address is still not equal.
         */
        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof SaveAddressUseCase.Params) {
                    SaveAddressUseCase.Params that = (SaveAddressUseCase.Params)other;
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
         * Returns the address's hash so equal Params hash alike.
         */
        @Override
        public int hashCode() {
            Address address = this.address;
            return address != null ? address.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(address=" + this.address + ")";
        }

        public static final class Factory {

            /**
             * Repeats the constructor's null check, then returns a new Params. The FACTORY
             * instance gives callers this method without a public no-argument constructor.
             */
            public final SaveAddressUseCase.Params create(Address address) {
                Intrinsics.checkParameterIsNotNull(address, "address");
                return new SaveAddressUseCase.Params(address);
            }

            private Factory() { }

            // Used by the FACTORY field initializer
            public Factory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
