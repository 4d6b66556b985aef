/*
 * AndroidInjector for SessionBaseActivity; its nested Factory creates one bound to the activity
 * instance it receives.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import dagger.android.AndroidInjector;

public interface SessionBaseInjector extends AndroidInjector<SessionBaseActivity> {

    interface Factory extends AndroidInjector.Factory<SessionBaseActivity> {

    }

}
