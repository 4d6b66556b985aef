/*
 * Has the same effect as the close button. Tapping finishes the preview with a fade-in/fade-out
 * transition and sets no result, so the launching screen takes over again without seeing 2332 or
 * 2334.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import android.view.View;

import com.norvavik.amedigital.R;

final class TakeAnotherClickListener implements View.OnClickListener {

    TakeAnotherClickListener(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        this.bioAccessPhotoPreviewActivity = bioAccessPhotoPreviewActivity;
    }

    final BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity;

    @Override
    public final void onClick(View view) {
        this.bioAccessPhotoPreviewActivity.finish();
        this.bioAccessPhotoPreviewActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
