/*
 * Lazy initializer for the preview view model. The lazy delegate calls invoke once, on first
 * access, and it gets BioAccessPreviewViewModel from ViewModelProviders scoped to the activity
 * with the activity's factory. The instance is therefore kept across configuration changes.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PreviewViewModelFactory extends Lambda<BioAccessPreviewViewModel> implements Function0<BioAccessPreviewViewModel> {

    PreviewViewModelFactory(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        super(0);
        this.bioAccessPhotoPreviewActivity = bioAccessPhotoPreviewActivity;
    }

    final BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity;

    @Override
    public final BioAccessPreviewViewModel invoke() {
        BaseActivity activity = bioAccessPhotoPreviewActivity;
        return ViewModelProviders.of(activity, activity.getViewModelFactory()).get(BioAccessPreviewViewModel.class);
    }
}
