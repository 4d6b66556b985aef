/*
 * Go-button handler installed for RGBACK photos. A tap submits the stored document request; after
 * success the preview finishes with result 2332.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import android.view.View;

final class RgBackSubmitClickListener implements View.OnClickListener {

    RgBackSubmitClickListener(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        this.bioAccessPhotoPreviewActivity = bioAccessPhotoPreviewActivity;
    }

    final BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity;

    @Override
    public final void onClick(View view) {
        BioAccessPhotoPreviewActivity.onSubmitDocument(this.bioAccessPhotoPreviewActivity);
    }
}
