/*
 * Declares a dagger.android injector that fills the injected members of a BecomeAmePlusFragment,
 * with a nested factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.myaccount.ameplus.BecomeAmePlusFragment;
import dagger.android.AndroidInjector;

public interface AmePlusMembersInjector extends AndroidInjector<BecomeAmePlusFragment> {

  interface Factory extends AndroidInjector.Factory<BecomeAmePlusFragment> {}
}
