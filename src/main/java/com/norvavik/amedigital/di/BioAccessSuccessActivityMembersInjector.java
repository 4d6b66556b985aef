/*
 * Declares a dagger.android injector that fills the injected members of a
 * BioAccessSuccessActivity, with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess.BioAccessSuccessActivity;
import dagger.android.AndroidInjector;

public interface BioAccessSuccessActivityMembersInjector
    extends AndroidInjector<BioAccessSuccessActivity> {

  interface Factory extends AndroidInjector.Factory<BioAccessSuccessActivity> {}
}
