/*
 * Dagger Android injector for FaqClassificationFragment, whose Builder creates one injector for
 * each fragment instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.faq.contact.FaqClassificationFragment;

import dagger.android.AndroidInjector;

public interface FaqDetailFragmentSubcomponent
        extends AndroidInjector<FaqClassificationFragment> {
    interface Builder
            extends AndroidInjector.Factory<FaqClassificationFragment> {
    }
}
