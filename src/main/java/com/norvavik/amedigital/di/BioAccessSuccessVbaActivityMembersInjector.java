/*
 * Declares a dagger.android injector that fills the injected members of a
 * BioAccessSuccessVbaActivity, with a nested Factory per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess.BioAccessSuccessVbaActivity;
import dagger.android.AndroidInjector;

public interface BioAccessSuccessVbaActivityMembersInjector
    extends AndroidInjector<BioAccessSuccessVbaActivity> {

  interface Factory extends AndroidInjector.Factory<BioAccessSuccessVbaActivity> {}
}
