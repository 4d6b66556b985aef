/*
 * Dagger Android injector for ContactActivity, with a Builder that is the factory creating it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.contact.ContactActivity;

import dagger.android.AndroidInjector;

public interface ContactActivitySubcomponent extends AndroidInjector<ContactActivity>{

    interface Builder extends AndroidInjector.Factory<ContactActivity> {
    }
}
