package com.norvavik.amedigital.presentation.injection;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ActivityInjector implements MembersInjector<InjectingBaseActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

    public ActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider) {
        this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    }

    @Override
    public void injectMembers(InjectingBaseActivity instance) {
        injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    }

    /**
     * Writes the field directly, so it must stay accessible and non-final.
     */
    public static void injectFragmentAndroidInjector(InjectingBaseActivity instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.fragmentAndroidInjector = injector;
    }
}
