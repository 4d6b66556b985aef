/*
 * Page-keyed data source that loads the products of one category through the product list use
 * case. loadInitial asks for the first page, and ProductInitialPageCallback reports 2 as the next
 * key. Each loadAfter asks for the page named by its key, and ProductPageCallback reports key + 1.
 * Failures are posted to the shared productError LiveData instead of reaching the paging
 * callbacks.
 */
package com.norvavik.amedigital.ui.egift.products;

import androidx.lifecycle.MutableLiveData;

import androidx.paging.PageKeyedDataSource;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.domain.usecase.egift.GetEgiftProductListUseCase;
import com.norvavik.amedigital.domain.usecase.egift.GetEgiftProductListUseCase.Params;
import com.norvavik.amedigital.model.EgiftProduct;

import kotlin.jvm.internal.Intrinsics;

public final class EgiftProductDataSource extends PageKeyedDataSource<Integer, EgiftProduct> {
    public static final Companion Companion = new Companion();
    private final GetEgiftProductListUseCase getEgiftProductsUseCase;
    /**
     * Every request this source makes is for this category.
     */
    private final String idCategory;
    /**
     * The same LiveData instance passed in by EgiftProductDataSourceFactory, so errors from every
     * source it creates end up in one place.
     */
    private final MutableLiveData<Throwable> productError;

    public static final class Companion {
        private Companion() {
        }
    }

    public EgiftProductDataSource(GetEgiftProductListUseCase getEgiftProductsUseCase, String idCategory, MutableLiveData<Throwable> productError) {
        Intrinsics.checkParameterIsNotNull(getEgiftProductsUseCase, "getEgiftProductsUseCase");
        Intrinsics.checkParameterIsNotNull(idCategory, "idCategory");
        Intrinsics.checkParameterIsNotNull(productError, "productError");
        this.getEgiftProductsUseCase = getEgiftProductsUseCase;
        this.idCategory = idCategory;
        this.productError = productError;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, EgiftProduct> callback) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        UseCaseExecutor useCaseExecutor = this.getEgiftProductsUseCase;
        ProductInitialPageCallback productInitialPageCallback = new ProductInitialPageCallback(this, callback);
        Params.Companion companion = Params.Companion;
        String str = this.idCategory;
        // the initial load always requests page 1
        useCaseExecutor.execute(productInitialPageCallback, companion.create(str, 10, 1));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, EgiftProduct> callback) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        UseCaseExecutor useCaseExecutor = this.getEgiftProductsUseCase;
        ProductPageCallback productPageCallback = new ProductPageCallback(this, callback, params);
        Params.Companion companion = Params.Companion;
        String str = this.idCategory;
        // params.key holds the page to request. ProductPageCallback names key + 1 as the next page,
        // so page 3 is followed by 4.
        Object obj = params.key;
        Intrinsics.checkExpressionValueIsNotNull(obj, "params.key");
        // The middle argument is the same constant 10 as in loadInitial, whatever
        // params.requestedLoadSize holds.
        useCaseExecutor.execute(productPageCallback, companion.create(str, 10, ((Number) obj).intValue()));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, EgiftProduct> callback) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
    }

    /**
     * The page callbacks use this to post their failures.
     */
    public final MutableLiveData<Throwable> getProductError() {
        return this.productError;
    }
}
