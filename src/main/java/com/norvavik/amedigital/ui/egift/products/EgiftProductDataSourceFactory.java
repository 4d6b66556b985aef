/*
 * DataSource.Factory that builds a fresh EgiftProductDataSource each time paging asks for one,
 * including after an invalidation. Every source shares the same use case, category id and error
 * LiveData, and each new source is also published through sourceLiveData.
 */
package com.norvavik.amedigital.ui.egift.products;

import androidx.lifecycle.MutableLiveData;

import androidx.paging.DataSource;

import com.norvavik.amedigital.domain.usecase.egift.GetEgiftProductListUseCase;
import com.norvavik.amedigital.model.EgiftProduct;

import kotlin.jvm.internal.Intrinsics;

public final class EgiftProductDataSourceFactory extends DataSource.Factory<Integer, EgiftProduct> {
    /**
     * Holds the source created most recently.
     */
    private final MutableLiveData<EgiftProductDataSource> sourceLiveData = new MutableLiveData<>();
    private final GetEgiftProductListUseCase getEgiftProductsUseCase;
    private final String idCategory;
    private final MutableLiveData<Throwable> productError;

    public EgiftProductDataSourceFactory(GetEgiftProductListUseCase getEgiftProductsUseCase, String idCategory, MutableLiveData<Throwable> productError) {
        super();
        Intrinsics.checkParameterIsNotNull(getEgiftProductsUseCase, "getEgiftProductsUseCase");
        Intrinsics.checkParameterIsNotNull(idCategory, "idCategory");
        Intrinsics.checkParameterIsNotNull(productError, "productError");
        this.getEgiftProductsUseCase = getEgiftProductsUseCase;
        this.idCategory = idCategory;
        this.productError = productError;
    }

    @Override
    public DataSource<Integer, EgiftProduct> create() {
        // All sources share one productError instance, so an observer attached once sees errors
        // from every source that replaces an earlier one.
        EgiftProductDataSource dataSource = new EgiftProductDataSource(this.getEgiftProductsUseCase, this.idCategory, this.productError);
        // postValue is used because paging may call create off the main thread.
        this.sourceLiveData.postValue(dataSource);
        return dataSource;
    }
}
