/*
 * Receives the zip code lookup result and publishes it into the ViewModel. Loading is cleared
 * first, and then zipcodeAddress is set to the found address, or to null when the lookup fails.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ZipcodeAddress;

public final class ZipCodeCallback extends ResultObserver<ZipcodeAddress> {
    final AddressFormViewModel viewModel;

    ZipCodeCallback(AddressFormViewModel addressFormViewModel) {
        this.viewModel = addressFormViewModel;
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // The error itself is dropped; null is the only failure signal that ZipCodeResultObserver
        // receives.
        this.viewModel.getZipcodeAddress().setValue(null);
    }

    @Override
    public void onSuccess(ZipcodeAddress zipcodeAddress) {
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        this.viewModel.getZipcodeAddress().setValue(zipcodeAddress);
    }
}
