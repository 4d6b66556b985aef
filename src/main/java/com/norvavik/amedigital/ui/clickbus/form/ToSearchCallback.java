/*
 * Receives the outcome of a destination place search and posts it to the ViewModel's toPlaces
 * stream, wrapped as success for a place list or as error for a Throwable.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import com.norvavik.amedigital.domain.base.SuccessObserver;
import com.norvavik.amedigital.model.clickbus.ClickBusPlace;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class ToSearchCallback extends SuccessObserver {
    final ClickBusPlacesViewModel viewModel;

    @Override
    public void onSuccess(Object o) {
        submitPlaces((List) o);
    }

    @Override
    public void onFailure(Throwable e) {
        // Failures are posted as well, so the stream's value moves off the LOADING that searchTo
        // set.
        viewModel.getToPlaces().setValue(Resource.ResourceFactory.error(e));
    }

    public void submitPlaces(List<ClickBusPlace> places) {
        viewModel.getToPlaces().setValue(Resource.ResourceFactory.success(places));
    }

    ToSearchCallback(ClickBusPlacesViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
