/*
 * Declares the AndroidInjector for SharedScreenActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.transactiondetail.SharedScreenActivity;
import dagger.android.AndroidInjector;

public interface SharedScreenActivitySubcomponent extends AndroidInjector<SharedScreenActivity> {
    interface Builder extends AndroidInjector.Factory<SharedScreenActivity> {
    }
}
