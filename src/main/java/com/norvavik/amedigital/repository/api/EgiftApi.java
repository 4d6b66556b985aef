/*
 * Retrofit declarations for e-gifts: categories, then a paged product list for one category, then
 * a single product addressed by both category and product id, and finally a payment POST. Each
 * method returns an RxJava Single, which emits one result or an error.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.EgiftCategory;
import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.model.request.EgiftPaymentRequest;
import com.norvavik.amedigital.model.response.EgiftPaymentResponse;
import com.norvavik.amedigital.model.response.EgiftProductListResponse;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EgiftApi {

    @GET("/api/services/categories")
    Single<List<EgiftCategory>> getCategories();

    /**
     * Here limit comes before page, while BusTicketsApi.getPlaces takes page before limit. Both
     * are ints, so swapping the positional arguments compiles and sends the wrong values.
     */
    @GET("/api/services/categories/{idCategory}/products")
    Single<EgiftProductListResponse> getCategoryProducts(
            @Path("idCategory") String idCategory,
            @Query("limit") int limit,
            @Query("page") int page);

    @GET("/api/services/categories/{idCategory}/products/{idProduct}")
    Single<EgiftProduct> getProduct(
            @Path("idCategory") String idCategory,
            @Path("idProduct") String idProduct);

    @POST("/api/services/egift")
    Single<EgiftPaymentResponse> payEgift(@Body EgiftPaymentRequest request);
}
