/*
 * Observes the origin search stream and drives the fragment's origin UI: LOADING calls
 * showFromLoading, and SUCCESS hands the place list to showFromPlaces.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.clickbus.ClickBusPlace;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class FromPlacesObserver<T> implements Observer {
    final ClickBusFormFragment owner;

    @Override
    public void onChanged(Object o) {
        handleResult((Resource) o);
    }

    public final void handleResult(Resource<List<ClickBusPlace>> result) {
        Resource.Status status = result.getStatus();
        switch (status) {
            case LOADING:
                ClickBusFormFragment.showFromLoading(owner);
                break;
            case SUCCESS:
                ClickBusFormFragment.showFromPlaces(owner, result.getData());
                break;
            // Every other status is ignored, and the screen is left as it was.
            default:
                break;
        }
    }

    FromPlacesObserver(ClickBusFormFragment owner) {
        this.owner = owner;
    }
}
