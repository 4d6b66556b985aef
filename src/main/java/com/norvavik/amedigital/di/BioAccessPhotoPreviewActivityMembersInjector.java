/*
 * Declares a dagger.android injector that fills the injected members of a
 * BioAccessPhotoPreviewActivity, with a nested Factory per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bioaccess.bioaccesspreview.BioAccessPhotoPreviewActivity;
import dagger.android.AndroidInjector;

public interface BioAccessPhotoPreviewActivityMembersInjector
    extends AndroidInjector<BioAccessPhotoPreviewActivity> {

  interface Factory extends AndroidInjector.Factory<BioAccessPhotoPreviewActivity> {}
}
