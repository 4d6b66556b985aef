/*
 * Injects a CabifyTermsActivity's dependencies; the nested Builder creates one injector for each
 * activity instance given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.cabify.terms.CabifyTermsActivity;
import dagger.android.AndroidInjector;

public interface CabifyTermsActivityInjector extends AndroidInjector<CabifyTermsActivity> {
    interface Builder extends AndroidInjector.Factory<CabifyTermsActivity> {
    }
}
