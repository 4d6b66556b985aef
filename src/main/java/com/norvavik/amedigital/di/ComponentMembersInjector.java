/*
 * Declares a dagger.android injector that fills the injected members of a BioAccessIntroFragment,
 * with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.base.listener.BioAccessIntroFragment;
import dagger.android.AndroidInjector;

public interface ComponentMembersInjector extends AndroidInjector<BioAccessIntroFragment> {

    interface Factory extends AndroidInjector.Factory<BioAccessIntroFragment> {}
}
