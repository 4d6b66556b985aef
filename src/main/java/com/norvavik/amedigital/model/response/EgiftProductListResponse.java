/*
 * One page of EgiftProduct results with limit, page, totalElements and totalPages counters. Only
 * the two total fields carry @SerializedName; the others use Gson's default, which takes the Java
 * field name as the JSON key.
 */
package com.norvavik.amedigital.model.response;

import com.norvavik.amedigital.model.EgiftProduct;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EgiftProductListResponse {
    private final int limit;
    private final int page;
    private final List<EgiftProduct> result;

    @SerializedName("totalElements")
    private final int totalElements;
    @SerializedName("totalPages")
    private final int totalPages;

    /**
     * result must be non-null, though it may be empty, and the counters are not checked. The list
     * is the third parameter here, not the last as in ClickBusPlacesResponse, so check the order
     * when calling.
     */
    public EgiftProductListResponse(int limit, int page, List<EgiftProduct> result, int totalElements, int totalPages) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.limit = limit;
        this.page = page;
        this.result = result;
        this.totalElements = totalElements;
        this.totalPages = totalPages;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final int getPage() {
        return this.page;
    }

    public final List<EgiftProduct> getResult() {
        return this.result;
    }

    public final int getTotalElements() {
        return this.totalElements;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }
}
