/*
 * Retrofit interface that finds stores around a given point through a geolocation content
 * endpoint.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.StoresResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface StoresApi {
    /**
     * The relative path already carries unidade=km, and Retrofit appends lat, long, raio, Ulat and
     * Ulong after it. lat/long and Ulat/Ulong are two separate coordinate pairs, each sent as
     * given.
     */
    @Headers("Content-Type: application/json")
    @GET("conteudo/api/geolocalizacao/?unidade=km")
    Single<StoresResponse> findStores(@Query("lat") double lat,
                                                  @Query("long") double Long,
                                                  @Query("raio") float raio,
                                                  @Query("Ulat") double Ulat,
                                                  @Query("Ulong") double Ulong);
}
