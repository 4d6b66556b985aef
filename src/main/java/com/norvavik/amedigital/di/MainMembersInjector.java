/*
 * Declares a dagger.android injector that fills the injected members of a
 * HomeMessageAlertFragment, with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.hometransactions.alert.HomeMessageAlertFragment;
import dagger.android.AndroidInjector;

public interface MainMembersInjector extends AndroidInjector<HomeMessageAlertFragment> {

  interface Factory extends AndroidInjector.Factory<HomeMessageAlertFragment> {}
}
