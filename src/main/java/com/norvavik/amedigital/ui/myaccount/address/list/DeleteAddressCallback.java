/*
 * Reports the outcome of deleting an address on the view model's delete-status LiveData.
 * Completion becomes success with a ResponseStatus of true and an empty message. A connection
 * error and any other failure become the matching Resource. It uses setValue, so it must be called
 * on the main thread.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.ui.utils.Resource;

@SuppressWarnings("rawtypes")
public final class DeleteAddressCallback extends ErrorObserver {

    final AddressListViewModel viewModel;

    DeleteAddressCallback(AddressListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The delete yields no payload, so success carries a fixed status object.
     */
    @Override
    public void onCompletion() {
        viewModel.getDeleteStatusLiveData().setValue(Resource.Companion.success(
                new ResponseStatus(true, "")
        ));
    }

    @Override
    public void onConnectionError() {
        viewModel.getDeleteStatusLiveData().setValue(Resource.Companion.connectionError());
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.getDeleteStatusLiveData().setValue(Resource.Companion.error(e));
    }

}
