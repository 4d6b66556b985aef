/*
 * Injects a ConfirmAmePlusFragment's dependencies; the nested Builder creates one injector from
 * each fragment instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.myaccount.ameplus.ConfirmAmePlusFragment;
import dagger.android.AndroidInjector;

public interface AmePlusInjector extends AndroidInjector<ConfirmAmePlusFragment> {
    interface Builder extends AndroidInjector.Factory<ConfirmAmePlusFragment> {
    }
}
