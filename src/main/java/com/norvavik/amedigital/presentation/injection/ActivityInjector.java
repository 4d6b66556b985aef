package com.norvavik.amedigital.presentation.injection;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ActivityInjector implements MembersInjector<InjectingBaseActivity> {
    /**
     * Writes the field directly, so it must stay accessible and non-final.
     */
    public static void injectFragmentAndroidInjector(InjectingBaseActivity instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.fragmentAndroidInjector = injector;
    }
}
