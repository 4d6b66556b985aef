/*
 * Go-button handler installed for SELFIE photos. A tap calls onSubmitVbaSelfie, which sends the
 * selfie request keyed by the store's getCpfCnpj value.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import android.view.View;

final class SelfieSubmitClickListener implements View.OnClickListener {

    SelfieSubmitClickListener(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        this.bioAccessPhotoPreviewActivity = bioAccessPhotoPreviewActivity;
    }

    final BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity;

    @Override
    public final void onClick(View view) {
        BioAccessPhotoPreviewActivity.onSubmitVbaSelfie(this.bioAccessPhotoPreviewActivity);
    }
}
