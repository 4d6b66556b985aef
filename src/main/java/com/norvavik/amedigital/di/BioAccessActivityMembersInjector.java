/*
 * Declares a dagger.android injector for BioAccessActivity members, with a nested Factory that
 * creates it per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bioaccess.activity.BioAccessActivity;
import dagger.android.AndroidInjector;

public interface BioAccessActivityMembersInjector extends AndroidInjector<BioAccessActivity> {

  interface Factory extends AndroidInjector.Factory<BioAccessActivity> {}
}
