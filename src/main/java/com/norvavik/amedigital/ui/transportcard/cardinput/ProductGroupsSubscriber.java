/*
 * Result callback for the product-groups use case that publishes the outcome into the view model's
 * product-groups LiveData, as a success or an error Resource.
 */
package com.norvavik.amedigital.ui.transportcard.cardinput;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.transportcard.TransportProductGroup;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class ProductGroupsSubscriber extends ResultObserver<List<? extends TransportProductGroup>> {
    final TransportDataUserViewModel viewModel;

    @Override
    public void onSuccess(List<? extends TransportProductGroup> list) {
        // The cast only narrows the wildcard list type to fit
        // Resource<List<TransportProductGroup>>; the list itself is passed on unchanged.
        onProductGroupsLoaded((List<TransportProductGroup>) list);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // LiveData.setValue must be called on the main thread, so both callbacks have to be
        // delivered on it.
        this.viewModel.getProductGroupsLiveData().setValue(Resource.Companion.error(throwable));
    }

    public void onProductGroupsLoaded(List<TransportProductGroup> list) {
        this.viewModel.getProductGroupsLiveData().setValue(Resource.Companion.success(list));
    }

    ProductGroupsSubscriber(TransportDataUserViewModel transportDataUserViewModel) {
        this.viewModel = transportDataUserViewModel;
    }
}
