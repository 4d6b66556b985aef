/*
 * Go-button handler installed for CNH photos. A tap submits the stored document request through
 * the preview activity's static bridge, the same path the RG handlers use.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import android.view.View;

final class CnhSubmitClickListener implements View.OnClickListener {

    CnhSubmitClickListener(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        this.bioAccessPhotoPreviewActivity = bioAccessPhotoPreviewActivity;
    }

    final BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity;

    @Override
    public final void onClick(View view) {
        BioAccessPhotoPreviewActivity.onSubmitDocument(this.bioAccessPhotoPreviewActivity);
    }
}
