/*
 * Injector that Dagger Android implements for VerifiedByAmeActivity; its Builder creates the
 * injector from the activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.verifiedbyame.VerifiedByAmeActivity;

public interface VerifiedByAmeActivitySubcomponent extends dagger.android.AndroidInjector<VerifiedByAmeActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<VerifiedByAmeActivity> {}
}
