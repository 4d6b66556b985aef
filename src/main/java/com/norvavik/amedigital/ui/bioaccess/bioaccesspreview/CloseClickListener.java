/*
 * Closes the preview when tapped. The activity finishes with a fade-in/fade-out transition and
 * sets no result, so the launcher receives neither 2332 nor 2334 from this path.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import android.view.View;

import com.norvavik.amedigital.R;

final class CloseClickListener implements View.OnClickListener {

    CloseClickListener(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        this.bioAccessPhotoPreviewActivity = bioAccessPhotoPreviewActivity;
    }

    final BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity;

    @Override
    public final void onClick(View view) {
        this.bioAccessPhotoPreviewActivity.finish();
        // The transition is applied after finish so that it replaces the default exit animation.
        this.bioAccessPhotoPreviewActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
