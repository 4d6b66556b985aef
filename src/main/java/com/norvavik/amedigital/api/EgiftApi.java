/*
 * Declares e-gift calls. Categories come as a list, and products are read by category id, either
 * one at a time or paged, and paid for through an EgiftPaymentRequest.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.EgiftCategory;
import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.model.request.EgiftPaymentRequest;
import com.norvavik.amedigital.model.response.EgiftPaymentResponse;
import com.norvavik.amedigital.model.response.EgiftProductListResponse;

import java.util.List;

public interface EgiftApi {

    io.reactivex.Single<List<EgiftCategory>> listEgiftCategories();

    io.reactivex.Single<EgiftPaymentResponse> payEgift(EgiftPaymentRequest request);

    /**
     * Takes two String ids, id and then productId, so swapping them still compiles.
     */
    io.reactivex.Single<EgiftProduct> getEgiftProduct(
        String id,
        String productId
    );

    /**
     * page and items are plain ints with no range set here. The result is one
     * EgiftProductListResponse wrapper rather than a bare List.
     */
    io.reactivex.Single<EgiftProductListResponse> listEgiftProducts(
        String id,
        int page,
        int items
    );
}
