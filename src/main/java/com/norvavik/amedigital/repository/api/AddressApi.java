/*
 * Retrofit interface for the user's saved addresses: list, create, update and delete under one
 * base path. It also offers a postal-code lookup that returns a ZipcodeAddress.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.ZipcodeAddress;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AddressApi {
    @GET("/api/customer/user/address")
    Single<List<Address>> listAddresses();

    @POST("/api/customer/user/address")
    Single<Address> addAddress(@Body Address address);

    /**
     * The path id selects the address, and the body carries its new fields.
     */
    @PUT("/api/customer/user/address/{id}")
    Single<Address> updateAddress(@Path("id") String id, @Body Address address);

    /**
     * Returns a Completable, so only success or failure is reported and no body is read.
     */
    @DELETE("/api/customer/user/address/{id}")
    Completable deleteAddress(@Path("id") String id);

    /**
     * zipCode is put into the path exactly as given, with no formatting here.
     */
    @GET("/api/cep/{zipCode}")
    Single<ZipcodeAddress> lookupZipcode(@Path("zipCode") String zipCode);
}
