/*
 * Turns the outcome of the address-list load into Resource values on the view model's addresses
 * LiveData. The loaded list becomes success, a network failure becomes connection error, and any
 * other failure becomes error carrying the throwable. It writes with setValue, so its callbacks
 * must run on the main thread.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

@SuppressWarnings("rawtypes")
public final class AddressListCallback extends ResultObserver {

    final AddressListViewModel viewModel;

    AddressListCallback(AddressListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object it) {
        // The result is cast unchecked to List<Address>. A non-List result throws here.
        postAddresses((List<Address>) it);
    }

    @Override
    public void onNetworkFailure() {
        viewModel.getAddressesLiveData().setValue(Resource.Companion.connectionError());
    }

    public void postAddresses(List<Address> addresses) {
        viewModel.getAddressesLiveData().setValue(Resource.Companion.success(addresses));
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.getAddressesLiveData().setValue(Resource.Companion.error(e));
    }
}
