/*
 * Go-button handler installed for RGFRONT photos. A tap submits the stored document request; after
 * success the RGBACK photo screen opens.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import android.view.View;

final class RgFrontSubmitClickListener implements View.OnClickListener {

    RgFrontSubmitClickListener(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        this.bioAccessPhotoPreviewActivity = bioAccessPhotoPreviewActivity;
    }

    final BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity;

    @Override
    public final void onClick(View view) {
        BioAccessPhotoPreviewActivity.onSubmitDocument(this.bioAccessPhotoPreviewActivity);
    }
}
