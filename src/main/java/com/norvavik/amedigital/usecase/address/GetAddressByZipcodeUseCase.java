/*
 * Looks up an address by zipcode. Params carries the zipcode string, and buildUseCaseObservable
 * passes it to AddressApi.getZipcodeAddress and returns that Single of ZipcodeAddress as is.
 * Params is a value type whose equality, hash and text form all follow the zipcode, so two lookups
 * for the same code compare equal.
 */
package com.norvavik.amedigital.usecase.address;

import com.norvavik.amedigital.api.AddressApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.ZipcodeAddress;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetAddressByZipcodeUseCase extends UseCaseExecutor<ZipcodeAddress, GetAddressByZipcodeUseCase.Params> {

    private final AddressApi addressRepository;

    public GetAddressByZipcodeUseCase(AddressApi addressRepository, PostExecutionThread postExecutionThread) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(addressRepository, "addressRepository");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        this.addressRepository = addressRepository;
    }

    @Override
    public Single<ZipcodeAddress> buildUseCaseObservable(Params params) {
        // A null Params is rejected before the repository is touched. The zipcode inside is
        // non-null because the Params constructor already refused null.
        if (params == null) throw new IllegalArgumentException(getParamsNullMessage());
        return this.addressRepository.getZipcodeAddress(params.getZipcode());
    }

    public static final class Params {

        public static final Factory FACTORY = new Factory(null);

        private final String zipcode;

        public Params(String zipcode) {
            Intrinsics.checkParameterIsNotNull(zipcode, "zipcode");
            this.zipcode = zipcode;
        }

        public final String getZipcode() {
            return zipcode;
        }

        /**
         * Equal when it is the same object, or another Params whose zipcode is equal by
         * Intrinsics.areEqual. For example, Params("12345") equals a second Params("12345") but
         * not Params("54321") or a non-Params object.
         */
        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof Params) {
                    Params that = (Params)other;
                    if(Intrinsics.areEqual(this.zipcode, that.zipcode)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Returns the zipcode's own hash, keeping hashCode consistent with equals.
         */
        @Override
        public int hashCode() {
            String zipcode = this.zipcode;
            return zipcode != null ? zipcode.hashCode() : 0;
        }

        /**
         * Gives text such as Params(zipcode=12345).
         */
        @Override
        public String toString() {
            return "Params(zipcode=" + this.zipcode + ")";
        }

        public static final class Factory {

            public final Params create(String zipcode) {
                Intrinsics.checkParameterIsNotNull(zipcode, "zipcode");
                return new Params(zipcode);
            }

            private Factory() { }

            // Used by the FACTORY field initializer
            public Factory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
