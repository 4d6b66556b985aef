/*
 * Declares an AndroidInjector for FaqStoresActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.utils.FaqStoresActivity;
import dagger.android.AndroidInjector;

public interface FaqStoresActivitySubcomponent extends AndroidInjector<FaqStoresActivity> {
    interface Builder extends AndroidInjector.Factory<FaqStoresActivity> {
    }
}
