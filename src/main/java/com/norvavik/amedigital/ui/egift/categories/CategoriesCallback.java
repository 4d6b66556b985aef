/*
 * Delivers the result of the categories use case into EgiftCategoryViewModel's categories
 * LiveData, as a success Resource carrying the list or an error Resource carrying the throwable.
 */
package com.norvavik.amedigital.ui.egift.categories;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.EgiftCategory;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CategoriesCallback extends ResultObserver<List<EgiftCategory>> {
    final EgiftCategoryViewModel viewModel;

    CategoriesCallback(EgiftCategoryViewModel egiftCategoryViewModel) {
        this.viewModel = egiftCategoryViewModel;
    }

    @Override
    public void onSuccess(List<EgiftCategory> t) {
        // setValue is only allowed on the main thread, so this observer must be called back there.
        this.viewModel.getCategories().setValue(Resource.Companion.success(t));
    }

    @Override
    public void onFailure(Throwable t) {
        this.viewModel.getCategories().setValue(Resource.Companion.error(t));
    }
}
