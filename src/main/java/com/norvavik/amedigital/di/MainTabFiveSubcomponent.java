/*
 * Declares the AndroidInjector for HomeMyAccountFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.home2.HomeMyAccountFragment;
import dagger.android.AndroidInjector;

public interface MainTabFiveSubcomponent extends AndroidInjector<HomeMyAccountFragment> {
    interface Builder extends AndroidInjector.Factory<HomeMyAccountFragment> {
    }
}
