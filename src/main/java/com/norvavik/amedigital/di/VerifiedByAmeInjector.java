/*
 * Injects a CheckCardFragment's dependencies; the nested Builder creates an injector bound to each
 * fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.verifiedbyame.checkcard.CheckCardFragment;
import dagger.android.AndroidInjector;

public interface VerifiedByAmeInjector extends AndroidInjector<CheckCardFragment> {
    interface Builder extends AndroidInjector.Factory<CheckCardFragment> {
    }
}
