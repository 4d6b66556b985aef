/*
 * Declares a dagger.android injector that fills the injected members of a SessionBaseViewModel,
 * with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseViewModel;
import dagger.android.AndroidInjector;

public interface SessionBaseMembersInjector extends AndroidInjector<SessionBaseViewModel> {

  interface Factory extends AndroidInjector.Factory<SessionBaseViewModel> {}
}
