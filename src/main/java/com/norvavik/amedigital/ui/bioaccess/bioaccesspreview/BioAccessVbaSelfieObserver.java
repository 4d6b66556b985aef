/*
 * Renders VBA selfie upload state on the preview activity with the same hide-then-branch flow as
 * the selfie observer: loading is hidden on every change, shown again for LOADING, and each error
 * status sends the Resource message to onShowError.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.bioaccess.response.BioAccessVbaSelfieResponse;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.ui.utils.Resource.Status;

final class BioAccessVbaSelfieObserver<T> implements Observer<Resource<BioAccessVbaSelfieResponse>> {
    final BioAccessPhotoPreviewActivity activity;

    BioAccessVbaSelfieObserver(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        this.activity = bioAccessPhotoPreviewActivity;
    }

    @Override
    public final void onChanged(Resource<BioAccessVbaSelfieResponse> resource) {
        // Because loading is hidden first, every status except LOADING, and a null resource,
        // leaves the loading view hidden.
        this.activity.hideLoading();
        Status status = null;
        if (resource != null) {
            status = resource.getStatus();
        }
        if (status != null) {
            switch (status) {
                case LOADING:
                    this.activity.showLoading();
                    break;
                case SUCCESS:
                    BioAccessVbaSelfieResponse data = resource.getData();
                    // A SUCCESS with null data is treated as an error: the Resource's message goes
                    // to onShowError instead of onVbaSelfieResponse.
                    if (data != null) {
                        BioAccessPhotoPreviewActivity.onVbaSelfieResponse(this.activity, data);
                        break;
                    }
                    BioAccessPhotoPreviewActivity.onShowError(this.activity, resource.getMessage());
                    break;
                case NET_ERROR:
                    BioAccessPhotoPreviewActivity.onShowError(this.activity, resource.getMessage());
                    break;
                case ERROR:
                    BioAccessPhotoPreviewActivity.onShowError(this.activity, resource.getMessage());
                    break;
            }
        }
    }
}
