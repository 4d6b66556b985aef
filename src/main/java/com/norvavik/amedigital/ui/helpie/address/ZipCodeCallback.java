/*
 * Bridges the zip-code lookup use case to ZipCodeViewModel. Each outcome is wrapped in a Resource,
 * either an error carrying the throwable or a success carrying the found address. The Resource is
 * then set on the view model's LiveData, where observers such as ZipCodeStatusObserver read it.
 */
package com.norvavik.amedigital.ui.helpie.address;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ZipcodeAddress;
import com.norvavik.amedigital.ui.utils.Resource;

public final class ZipCodeCallback extends ResultObserver<ZipcodeAddress> {

    ZipCodeCallback(ZipCodeViewModel zipCodeViewModel) {
        super();
        this.viewModel = zipCodeViewModel;
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.getZipCodeResult().setValue(Resource.factory.error(e));
    }

    @Override
    public void onSuccess(ZipcodeAddress address) {
        viewModel.getZipCodeResult().setValue(Resource.factory.success(address));
    }

    private final ZipCodeViewModel viewModel;
}
