/*
 * Declares an AndroidInjector for the detail activity in its type argument; the nested Builder is
 * its AndroidInjector.Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.ingresse.detail.IngresseDetailActivity;
import dagger.android.AndroidInjector;

public interface IngresseDetailActivitySubcomponent extends AndroidInjector<IngresseDetailActivity> {
    interface Builder extends AndroidInjector.Factory<IngresseDetailActivity> {
    }
}
