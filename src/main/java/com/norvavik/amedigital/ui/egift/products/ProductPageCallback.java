/*
 * Result observer for each page after the first. Success hands the page to the paging callback
 * with the requested key + 1 as the next key. Failure posts the throwable to the data source's
 * productError LiveData and does not call the paging callback.
 */
package com.norvavik.amedigital.ui.egift.products;

import androidx.paging.PageKeyedDataSource;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.response.EgiftProductListResponse;

import kotlin.collections.CollectionsKt;

public final class ProductPageCallback extends ResultObserver<EgiftProductListResponse> {
    final EgiftProductDataSource dataSource;
    final PageKeyedDataSource.LoadCallback callback;
    final PageKeyedDataSource.LoadParams params;

    ProductPageCallback(EgiftProductDataSource egiftProductDataSource, PageKeyedDataSource.LoadCallback loadCallback, PageKeyedDataSource.LoadParams loadParams) {
        this.dataSource = egiftProductDataSource;
        this.callback = loadCallback;
        this.params = loadParams;
    }

    @Override
    public void onFailure(Throwable t) {
        // postValue is used because the use case may report back off the main thread.
        this.dataSource.getProductError().postValue(t);
    }

    @Override
    public void onSuccess(EgiftProductListResponse t) {
        if (t == null) {
            // A null response is passed on as an empty page but still advances the key, for
            // example from a requested key of 2 to a next key of 3.
            this.callback.onResult(CollectionsKt.emptyList(), Integer.valueOf(((Number) this.params.key).intValue() + 1));
        } else {
            this.callback.onResult(t.getResult(), Integer.valueOf(((Number) this.params.key).intValue() + 1));
        }
    }
}
