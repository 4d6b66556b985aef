/*
 * Turns the document-upload LiveData states into screen changes: loading shows the spinner,
 * success moves to the next capture step, and error or network error shows a dialog.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class LoadingStateObserver<T> implements Observer<Resource<Boolean>> {

    LoadingStateObserver(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        this.bioAccessPhotoPreviewActivity = bioAccessPhotoPreviewActivity;
    }

    final BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity;

    @Override
    public final void onChanged(Resource<Boolean> resource) {

        // Hiding first clears the spinner for every state; only LOADING shows it again.
        bioAccessPhotoPreviewActivity.hideLoading();
        Resource.Status status;
        if(resource != null)
        {
            status = resource.getStatus();
        }
        else
        {
            status = null;
        }
        // A null resource or null status only hides the spinner.
        if(status != null) {
            switch(status) {
                case SUCCESS:
                    BioAccessPhotoPreviewActivity.onAdvanceStep(this.bioAccessPhotoPreviewActivity);
                    return;
                // ERROR and NET_ERROR both pass the resource message to showError, where a blank
                // message becomes the generic one.
                case ERROR:
                    BioAccessPhotoPreviewActivity.onShowError(this.bioAccessPhotoPreviewActivity, resource.getMessage());
                    return;
                case LOADING:
                    this.bioAccessPhotoPreviewActivity.showLoading();
                    return;
                case NET_ERROR:
                    BioAccessPhotoPreviewActivity.onShowError(this.bioAccessPhotoPreviewActivity, resource.getMessage());
                    return;
                default:
                    return;
            }
        }
    }
}
