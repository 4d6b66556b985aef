/*
 * Passes the selfie use case's result into the view model's selfieLiveData as one of three
 * Resources: a success holding the response, a network error, or an error built by mapSelfieError.
 * A null throwable in onFailure posts nothing, so the LiveData stays at whatever the send method
 * last set.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessSelfieResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class SelfieUseCaseCallback extends ResultObserver<BioAccessSelfieResponse> {
    final BioAccessPreviewViewModel viewModel;

    SelfieUseCaseCallback(BioAccessPreviewViewModel bioAccessPreviewViewModel) {
        this.viewModel = bioAccessPreviewViewModel;
    }

    @Override
    public void onNetworkFailure() {
        this.viewModel.getSelfieLiveData().setValue(Resource.Factory.networkError());
    }

    @Override
    public void onSuccess(BioAccessSelfieResponse bioAccessSelfieResponse) {
        this.viewModel.getSelfieLiveData().setValue(Resource.Factory.success(bioAccessSelfieResponse));
    }

    @Override
    public void onFailure(Throwable e) {
        if (e != null) {
            this.viewModel.getSelfieLiveData().setValue(this.viewModel.mapSelfieError(e));
        }
    }
}
