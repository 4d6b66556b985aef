/*
 * Supplies a paged list of e-gift products for one category through the Android Paging library.
 * loadProducts builds a data source factory around the use case, the category and the errors
 * LiveData that getErrors exposes, and puts a LivePagedListBuilder on top of it. loadProducts must
 * run before getProducts, which otherwise throws. Each call replaces the products LiveData, so
 * observers of the previous one must subscribe again.
 */
package com.norvavik.amedigital.ui.egift.products;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norvavik.amedigital.domain.usecase.egift.GetEgiftProductListUseCase;
import com.norvavik.amedigital.model.EgiftProduct;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsViewModel extends ViewModel {
    private final GetEgiftProductListUseCase egiftProductsUseCase;
    private final MutableLiveData<Throwable> errors = new MutableLiveData();
    public LiveData<PagedList<EgiftProduct>> products;

    public final void loadProducts(String str) {
        Intrinsics.checkParameterIsNotNull(str, "idCategory");
        // paging configuration without placeholders
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        // Pages of 10 with a prefetch distance of 20. Loading of more data starts when the user is
        // within 20 items, that is two pages, of the end.
        builder.setPageSize(10);
        builder.setEnablePlaceholders(false);
        builder.setPrefetchDistance(20);
        PagedList.Config build = builder.build();
        EgiftProductDataSourceFactory egiftProductDataSourceFactory = new EgiftProductDataSourceFactory(this.egiftProductsUseCase, str, this.errors);
        LiveData build2 = new LivePagedListBuilder(egiftProductDataSourceFactory, build).build();
        String str2 = "LivePagedListBuilder(sou\u2026\n                .build()";
        Intrinsics.checkExpressionValueIsNotNull(build2, str2);
        // A new LiveData is created on each call, and code still observing the old one keeps
        // receiving the old category.
        this.products = build2;
    }

    public final MutableLiveData<Throwable> getErrors() {
        return this.errors;
    }

    public final LiveData<PagedList<EgiftProduct>> getProducts() {
        LiveData<PagedList<EgiftProduct>> liveData = this.products;
        // Throws UninitializedPropertyAccessException if loadProducts has not run yet.
        if (liveData == null) {
            String str = "products";
            Intrinsics.throwUninitializedPropertyAccessException(str);
        }
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only the list use case is disposed here.
        this.egiftProductsUseCase.dispose();
    }

    public ProductsViewModel(GetEgiftProductListUseCase getEgiftProductListUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(getEgiftProductListUseCase, "getEgiftProductsUseCase");
        this.egiftProductsUseCase = getEgiftProductListUseCase;
    }
}
