/*
 * Turns the outcome of a carrier-list request into a Resource, built by Resource.factory and set
 * on the view model's carriers holder. A non-empty list becomes success, while a failure, a null
 * list or an empty list becomes error.
 */
package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CarrierListObserver extends ResultObserver {
    final PhoneCreditsViewModel viewModel;

    /**
     * The result arrives untyped and is cast to a list; a value that is not a List would throw
     * ClassCastException here.
     */
    public void onSuccess(Object obj) {
        onCarriersLoaded((List) obj);
    }

    public void onFailure(Throwable e) {
        this.viewModel.getCarriers().setValue(Resource.factory.error(e));
    }

    public void onCarriersLoaded(List<Carrier> list) {
        // An empty carrier list is reported as an error
        if (list == null || list.isEmpty()) {
            // The exception carries an empty message, so observers get an error state with no text
            // of its own.
            this.viewModel.getCarriers().setValue(Resource.factory.error(new Exception("")));
        } else {
            this.viewModel.getCarriers().setValue(Resource.factory.success(list));
        }
    }

    CarrierListObserver(PhoneCreditsViewModel phoneCreditsViewModel) {
        this.viewModel = phoneCreditsViewModel;
    }
}
