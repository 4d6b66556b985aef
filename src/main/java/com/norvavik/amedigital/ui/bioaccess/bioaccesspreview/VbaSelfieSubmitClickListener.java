/*
 * Go-button handler installed for VBA_SELFIE photos. A tap runs loadCardInfo, which sends the VBA
 * selfie request only when the intent carries CARD_ID_PARAM.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import android.view.View;

final class VbaSelfieSubmitClickListener implements View.OnClickListener {

    VbaSelfieSubmitClickListener(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        this.bioAccessPhotoPreviewActivity = bioAccessPhotoPreviewActivity;
    }

    final BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity;

    @Override
    public final void onClick(View view) {
        BioAccessPhotoPreviewActivity.onLoadCardInfo(this.bioAccessPhotoPreviewActivity);
    }
}
