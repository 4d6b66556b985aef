/*
 * Dagger Android injector for FaqSendEmailFragment, with a Builder that serves as its creating
 * factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.faq.contact.FaqSendEmailFragment;

import dagger.android.AndroidInjector;

public interface FaqSubcomponent extends AndroidInjector<FaqSendEmailFragment> {

    interface Builder extends AndroidInjector.Factory<FaqSendEmailFragment> {
    }

}
