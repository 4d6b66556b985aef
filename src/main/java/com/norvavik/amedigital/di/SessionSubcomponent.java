/*
 * Dagger Android injector for SessionBaseFragment; the nested Builder creates the injector from
 * the fragment being injected.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;

public interface SessionSubcomponent extends dagger.android.AndroidInjector<SessionBaseFragment> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<SessionBaseFragment> {}
}
