/*
 * Renders selfie upload state on the preview activity. Each change first hides the loading view.
 * It shows the view again for LOADING, passes the data to onSelfieResponse for SUCCESS, and passes
 * the message to onShowError for NET_ERROR and ERROR. A null Resource or a null status leaves
 * loading hidden and does nothing else.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.bioaccess.response.BioAccessSelfieResponse;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.ui.utils.Resource.Status;

final class BioAccessSelfieObserver<T> implements Observer<Resource<BioAccessSelfieResponse>> {
    final BioAccessPhotoPreviewActivity activity;

    BioAccessSelfieObserver(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        this.activity = bioAccessPhotoPreviewActivity;
    }

    @Override
    public final void onChanged(Resource<BioAccessSelfieResponse> resource) {
        this.activity.hideLoading();
        Status status = null;
        if (resource != null) {
            status = resource.getStatus();
        }
        if (status != null) {
            switch (status) {
                // LOADING shows the loading container again, after it was hidden above.
                case LOADING:
                    this.activity.showLoading();
                    break;
                case SUCCESS:
                    // Unlike the VBA observer, the data goes through without a null check, so
                    // whatever SelfieUseCaseCallback posted on success reaches onSelfieResponse.
                    BioAccessPhotoPreviewActivity.onSelfieResponse(this.activity, resource.getData());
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
