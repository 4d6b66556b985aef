/*
 * Receives the result of the create-address use case and reports it through the ViewModel's
 * LiveData. Each outcome first clears loading and then sets createStatus, so observers see the
 * spinner hidden before the status arrives.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.util.ErrorMapper;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.ResponseStatus;

public final class CreateAddressCallback extends ResultObserver<Address> {
    final AddressFormViewModel viewModel;

    CreateAddressCallback(AddressFormViewModel addressFormViewModel) {
        this.viewModel = addressFormViewModel;
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // The throwable is mapped through ErrorMapper so the status carries the mapped exception's
        // localized message rather than the raw error.
        this.viewModel.getCreateStatus().setValue(new ResponseStatus(false, ErrorMapper.instance.toAmeException(th).getLocalizedMessage()));
    }

    @Override
    public void onSuccess(Address address) {
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // The saved address is not passed on; success is reported as true with an empty message.
        this.viewModel.getCreateStatus().setValue(new ResponseStatus(true, ""));
    }
}
