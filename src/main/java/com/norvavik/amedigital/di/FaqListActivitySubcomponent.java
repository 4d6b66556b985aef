/*
 * Declares the injector that fills FaqListActivity's members, with the nested Builder as its
 * AndroidInjector.Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.faq.FaqListActivity;
import dagger.android.AndroidInjector;

public interface FaqListActivitySubcomponent extends AndroidInjector<FaqListActivity> {
    interface Builder extends AndroidInjector.Factory<FaqListActivity> {
    }
}
