/*
 * Dagger Android injector for ClassificationFragment, whose Builder creates an injector from each
 * fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.faq.contact.ClassificationFragment;

import dagger.android.AndroidInjector;

public interface FaqFragmentSubcomponent
    extends AndroidInjector<ClassificationFragment> {
  interface Builder
      extends AndroidInjector.Factory<ClassificationFragment> {
  }
}
