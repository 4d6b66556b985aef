/*
 * Sends an Address to AddressApi.updateAddress and returns the Single<Address> that call produces.
 * The PostExecutionThread goes to the UseCaseExecutor superclass; this class only builds the
 * Single. Params wraps the one Address and can be made directly or through Params.FACTORY.create,
 * and both paths reject null.
 */
package com.norvavik.amedigital.domain.usecase.address;

import com.norvavik.amedigital.api.AddressApi;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Changes one saved address through AddressApi and emits the Address it returns; the address
 * keeps its id, so the backend updates it in place instead of adding a new one.
 */
public final class UpdateAddressUseCase extends UseCaseExecutor<Address, UpdateAddressUseCase.Params> {

    private final AddressApi addressRepository;

    public UpdateAddressUseCase(PostExecutionThread postExecutionThread, AddressApi addressRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(addressRepository, "addressRepository");
        this.addressRepository = addressRepository;
    }

    @Override
    public Single<Address> buildUseCaseObservable(Params params) {
        // Null params stop with IllegalArgumentException carrying the superclass's message, before
        // the API is touched.
        if (params == null) throw new IllegalArgumentException(getParamsNullMessage());
        // The API's Single is returned unchanged; no mapping or error handling is added here.
        return this.addressRepository.updateAddress(params.getAddress());
    }

    public static final class Params {

        /**
         * The marker constructor is the only way code outside the class can build a Factory, and
         * null is all it needs.
         */
        public static final Factory FACTORY = new Factory(null);

        private final Address address;

        public Params(Address address) {
            Intrinsics.checkParameterIsNotNull(address, "address");
            this.address = address;
        }

        public final Address getAddress() {
            return this.address;
        }

        public static final class Factory {

            public final UpdateAddressUseCase.Params create(Address address) {
                Intrinsics.checkParameterIsNotNull(address, "address");
                return new UpdateAddressUseCase.Params(address);
            }

            private Factory() { }

            /**
             * The marker is ignored; it only gives this public constructor a signature distinct
             * from the private one.
             */
            public Factory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
