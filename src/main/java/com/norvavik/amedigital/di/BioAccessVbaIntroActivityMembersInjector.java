/*
 * Declares a dagger.android injector that fills the injected members of a
 * BioAccessVbaIntroActivity, with a nested Factory per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bioaccess.bioaccessvbaintro.BioAccessVbaIntroActivity;
import dagger.android.AndroidInjector;

public interface BioAccessVbaIntroActivityMembersInjector
    extends AndroidInjector<BioAccessVbaIntroActivity> {

  interface Factory extends AndroidInjector.Factory<BioAccessVbaIntroActivity> {}
}
