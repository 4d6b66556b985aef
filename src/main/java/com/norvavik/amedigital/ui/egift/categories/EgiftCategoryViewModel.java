/*
 * View model for the categories screen. loadCategories publishes LOADING into the categories
 * LiveData and runs the categories use case with a CategoriesCallback. That callback later
 * replaces the value with success or error, and the use case is disposed when the view model is
 * cleared.
 */
package com.norvavik.amedigital.ui.egift.categories;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.domain.usecase.egift.GetEgiftCategoriesUseCase;
import com.norvavik.amedigital.model.EgiftCategory;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EgiftCategoryViewModel extends ViewModel {
    private final GetEgiftCategoriesUseCase getEgiftCategoriesUseCase;
    /**
     * A single LiveData holds loading, success and error states in turn. The fragment observes it,
     * and the callback writes into it.
     */
    private final MutableLiveData<Resource<List<EgiftCategory>>> categories = new MutableLiveData<>();

    public EgiftCategoryViewModel(GetEgiftCategoriesUseCase getEgiftCategoriesUseCase) {
        Intrinsics.checkParameterIsNotNull(getEgiftCategoriesUseCase, "getEgiftCategoriesUseCase");
        this.getEgiftCategoriesUseCase = getEgiftCategoriesUseCase;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases the use case together with the view model.
        this.getEgiftCategoriesUseCase.dispose();
    }

    public final void loadCategories() {
        // LOADING is published before the use case starts, so observers show progress first and
        // the callback's result then overwrites it.
        this.categories.setValue(Resource.Companion.loading());
        // runs the use case without explicit params
        UseCaseExecutor.execute$default(this.getEgiftCategoriesUseCase, new CategoriesCallback(this), null, 2, null);
    }

    /**
     * Returns the mutable instance itself, which is how CategoriesCallback is able to write
     * results into it.
     */
    public final MutableLiveData<Resource<List<EgiftCategory>>> getCategories() {
        return this.categories;
    }
}
