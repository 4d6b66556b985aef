/*
 * Declares the AndroidInjector for HomeFragment, with the nested Builder as its
 * AndroidInjector.Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.home.HomeFragment;
import dagger.android.AndroidInjector;

public interface MainFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    interface Builder extends AndroidInjector.Factory<HomeFragment> {
    }
}
