/*
 * Adapts the address service to the app's address interface and forwards each call, so callers get
 * the service's own Single or Completable. Each method rejects null arguments before delegating.
 * The update call also reads the id from the address itself.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.ZipcodeAddress;
import com.norvavik.amedigital.repository.api.AddressApi;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AddressRepositoryImpl implements com.norvavik.amedigital.api.AddressApi {
    private final AddressApi addressService;

    @Override
    public Completable deleteAddress(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return this.addressService.deleteAddress(id);
    }

    @Override
    public Single<ZipcodeAddress> getZipcodeAddress(String zipCode) {
        Intrinsics.checkParameterIsNotNull(zipCode, "zipCode");
        return this.addressService.lookupZipcode(zipCode);
    }

    @Override
    public Single<List<Address>> listAddresses() {
        return this.addressService.listAddresses();
    }

    @Override
    public Single<Address> updateAddress(Address address) {
        Intrinsics.checkParameterIsNotNull(address, "address");
        AddressApi service = this.addressService;
        String id = address.getId();
        // Update passes the id as a separate argument next to the address. A null id throws here
        // at once, before any Single is built, so that failure never reaches the caller through
        // onError.
        if (id == null) {
            Intrinsics.throwNpe();
        }

        return service.updateAddress(id, address);
    }

    @Override
    public Single<Address> addAddress(Address address) {
        Intrinsics.checkParameterIsNotNull(address, "address");
        return this.addressService.addAddress(address);
    }

    public AddressRepositoryImpl(AddressApi addressService) {
        Intrinsics.checkParameterIsNotNull(addressService, "addressService");
        this.addressService = addressService;
    }
}
