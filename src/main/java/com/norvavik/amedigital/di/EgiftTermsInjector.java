/*
 * AndroidInjector for EgiftTermsActivity; its nested Factory creates one from the activity
 * instance being injected.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.egift.terms.EgiftTermsActivity;
import dagger.android.AndroidInjector;

public interface EgiftTermsInjector extends AndroidInjector<EgiftTermsActivity> {

    interface Factory extends AndroidInjector.Factory<EgiftTermsActivity> {
    }
}
