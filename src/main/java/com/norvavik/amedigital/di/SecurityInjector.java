/*
 * AndroidInjector for SecurityActivity; its nested Factory creates one from the activity instance
 * being injected.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.security.SecurityActivity;
import dagger.android.AndroidInjector;

public interface SecurityInjector extends AndroidInjector<SecurityActivity> {

    interface Factory extends AndroidInjector.Factory<SecurityActivity> {

    }

}
