package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.EgiftCategory;
import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.model.request.EgiftPaymentRequest;
import com.norvavik.amedigital.model.response.EgiftPaymentResponse;
import com.norvavik.amedigital.model.response.EgiftProductListResponse;

import java.util.List;

/**
 * Product calls take the category id first and the product id second, both as Strings.
 */
public interface EgiftApi {

    g.b.p<List<EgiftCategory>> listEgiftCategories();

    g.b.p<EgiftPaymentResponse> payEgift(EgiftPaymentRequest request);

    g.b.p<EgiftProduct> getEgiftProduct(
        String id,
        String productId
    );

    /**
     * page and items are ints chosen by the caller.
     */
    g.b.p<EgiftProductListResponse> listEgiftProducts(
        String id,
        int page,
        int items
    );
}
