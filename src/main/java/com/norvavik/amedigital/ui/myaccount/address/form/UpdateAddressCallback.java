/*
 * Receives the result of the update-address use case and reports it the same way
 * CreateAddressCallback does, but into updateStatus. Loading is cleared before the status is set,
 * so observers see the spinner hidden before the result arrives.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.util.ErrorMapper;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.ResponseStatus;

public final class UpdateAddressCallback extends ResultObserver<Address> {
    final AddressFormViewModel viewModel;

    UpdateAddressCallback(AddressFormViewModel addressFormViewModel) {
        this.viewModel = addressFormViewModel;
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // ErrorMapper turns the throwable into its mapped exception, and that exception's
        // localized message becomes the failure text.
        this.viewModel.getUpdateStatus().setValue(new ResponseStatus(false, ErrorMapper.instance.toAmeException(th).getLocalizedMessage()));
    }

    @Override
    public void onSuccess(Address address) {
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // The updated address returned by the use case is dropped; only true with an empty message
        // is published.
        this.viewModel.getUpdateStatus().setValue(new ResponseStatus(true, ""));
    }
}
