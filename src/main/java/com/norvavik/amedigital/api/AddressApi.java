package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.ZipcodeAddress;

import java.util.List;

/**
 * Address book operations, plus a zipcode lookup that returns a ZipcodeAddress rather than a
 * stored Address.
 */
public interface AddressApi {

    g.b.b_2 deleteAddress(String id);

    g.b.p<List<Address>> listAddresses();

    g.b.p<Address> addAddress(Address address);

    /**
     * The Address object is the only argument, so it must identify the record being updated.
     */
    g.b.p<Address> updateAddress(Address address);

    g.b.p<ZipcodeAddress> getZipcodeAddress(String zipcode);
}
