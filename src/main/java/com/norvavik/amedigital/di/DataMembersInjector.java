/*
 * Declares a dagger.android injector for BaseFragment members, with a nested Factory creating it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.base.BaseFragment;
import dagger.android.AndroidInjector;

public interface DataMembersInjector extends AndroidInjector<BaseFragment> {

  interface Factory extends AndroidInjector.Factory<BaseFragment> {}
}
