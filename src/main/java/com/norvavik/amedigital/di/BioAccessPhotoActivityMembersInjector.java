/*
 * Declares a dagger.android injector that fills the injected members of a BioAccessPhotoActivity,
 * with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bioaccess.bioaccessphoto.BioAccessPhotoActivity;
import dagger.android.AndroidInjector;

public interface BioAccessPhotoActivityMembersInjector
    extends AndroidInjector<BioAccessPhotoActivity> {

  interface Factory extends AndroidInjector.Factory<BioAccessPhotoActivity> {}
}
