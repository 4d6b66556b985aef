/*
 * Declares the injector for TermsOfUseActivity; its nested Builder creates one per activity
 * instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.termsuse.TermsOfUseActivity;
import dagger.android.AndroidInjector;

public interface TermsOfUseActivitySubcomponent extends AndroidInjector<TermsOfUseActivity> {
  interface Builder extends AndroidInjector.Factory<TermsOfUseActivity> { }
}
