/*
 * Same routing as the selfie callback, but for the VBA selfie flow: results go to
 * vbaSelfieLiveData, a network failure posts a network-error Resource, and a non-null failure is
 * mapped by mapVbaSelfieError, which falls back to a default BioAccessErrorThrowable error.
 * onSuccess posts the response without checking it, and BioAccessVbaSelfieObserver handles the
 * null case.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessVbaSelfieResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class VbaSelfieUseCaseCallback extends ResultObserver<BioAccessVbaSelfieResponse> {
    final BioAccessPreviewViewModel viewModel;

    VbaSelfieUseCaseCallback(BioAccessPreviewViewModel bioAccessPreviewViewModel) {
        this.viewModel = bioAccessPreviewViewModel;
    }

    @Override
    public void onNetworkFailure() {
        this.viewModel.getVbaSelfieLiveData().setValue(Resource.Factory.networkError());
    }

    @Override
    public void onSuccess(BioAccessVbaSelfieResponse bioAccessVbaSelfieResponse) {
        this.viewModel.getVbaSelfieLiveData().setValue(Resource.Factory.success(bioAccessVbaSelfieResponse));
    }

    @Override
    public void onFailure(Throwable e) {
        if (e != null) {
            this.viewModel.getVbaSelfieLiveData().setValue(this.viewModel.mapVbaSelfieError(e));
        }
    }
}
