/*
 * Turns the result of the address-list use case into the single address that AddressListViewModel
 * publishes: failures become an error Resource, and a successful list is reduced to its main
 * address.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.Iterator;
import java.util.List;

public final class AddressListCallback extends ResultObserver<List<? extends Address>> {

    AddressListCallback(AddressListViewModel addressListViewModel) {
        super();
        this.viewModel = addressListViewModel;
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.getAddressesResult().setValue(Resource.factory.error(e));
    }

    @Override
    public void onSuccess(List<? extends Address> value) {
        MutableLiveData result = viewModel.getAddressesResult();
        Resource.Factory factory = Resource.factory;
        Address mainAddress = null;

        // The first address whose getMain() is true wins. For [A not main, B main, C main], B is
        // published. A null list, an empty one, or one with no main address publishes success with
        // null data.
        if (value != null) {
            Iterator<? extends Address> iterator = value.iterator();

            while (iterator.hasNext()) {
                Address address = iterator.next();
                if (address.getMain()) {
                    mainAddress = address;
                    break;
                }
            }
        }

        result.setValue(factory.success(mainAddress));
    }

    private final AddressListViewModel viewModel;
}
