/*
 * Injects a VerifiedByAmeValidateFragment's dependencies; the nested Builder creates one injector
 * from each fragment instance it receives.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.verifiedbyame.checkcard.VerifiedByAmeValidateFragment;
import dagger.android.AndroidInjector;

public interface VerifiedByAmeDetailInjector extends AndroidInjector<VerifiedByAmeValidateFragment> {
    interface Builder extends AndroidInjector.Factory<VerifiedByAmeValidateFragment> {
    }
}
