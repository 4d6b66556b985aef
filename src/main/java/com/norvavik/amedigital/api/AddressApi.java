/*
 * Declares address calls in RxJava types: a Completable for deletion and a Single for each read,
 * save or zipcode lookup.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.ZipcodeAddress;

import java.util.List;

public interface AddressApi {

    io.reactivex.Completable deleteAddress(String id);

    io.reactivex.Single<List<Address>> listAddresses();

    /**
     * addAddress and updateAddress both hand back an Address through the Single, not just a
     * completion signal.
     */
    io.reactivex.Single<Address> addAddress(Address address);

    io.reactivex.Single<Address> updateAddress(Address address);

    io.reactivex.Single<ZipcodeAddress> getZipcodeAddress(String zipcode);
}
