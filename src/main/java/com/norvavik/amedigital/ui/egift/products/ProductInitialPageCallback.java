/*
 * Result observer for the first page of products. Success hands the loaded list to the paging
 * callback with no previous key and 2 as the next key. Failure posts the throwable to the data
 * source's productError LiveData and does not call the paging callback.
 */
package com.norvavik.amedigital.ui.egift.products;

import androidx.paging.PageKeyedDataSource;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.response.EgiftProductListResponse;

import kotlin.collections.CollectionsKt;

public final class ProductInitialPageCallback extends ResultObserver<EgiftProductListResponse> {
    final EgiftProductDataSource dataSource;
    final PageKeyedDataSource.LoadInitialCallback callback;

    ProductInitialPageCallback(EgiftProductDataSource egiftProductDataSource, PageKeyedDataSource.LoadInitialCallback loadInitialCallback) {
        this.dataSource = egiftProductDataSource;
        this.callback = loadInitialCallback;
    }

    @Override
    public void onFailure(Throwable t) {
        // postValue is used because the use case may report back off the main thread.
        this.dataSource.getProductError().postValue(t);
    }

    @Override
    public void onSuccess(EgiftProductListResponse t) {
        // EgiftProductDataSource.loadInitial always requests page 1, so the page after it is 2.
        Integer nextPage = 2;
        if (t == null) {
            // A null response is passed on as an empty first page, still with 2 as the next key.
            this.callback.onResult(CollectionsKt.emptyList(), null, nextPage);
        } else {
            this.callback.onResult(t.getResult(), null, nextPage);
        }
    }
}
