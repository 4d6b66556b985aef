/*
 * Dagger members injector that fills the fragment injector field of an InjectingBaseActivity.
 * injectMembers takes a value from the provider and hands it to the static setter, which callers
 * may also use directly.
 */
package com.norvavik.amedigital.presentation.injection;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ActivityInjector implements MembersInjector<InjectingBaseActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

    public ActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider) {
        this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    }

    public static MembersInjector<InjectingBaseActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider) {
        return new ActivityInjector(fragmentAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(InjectingBaseActivity instance) {
        // The provider is asked on every injection, so each activity gets whatever the provider
        // returns at that moment and not a value fixed when this injector was built.
        injectFragmentAndroidInjector(instance, this.fragmentAndroidInjectorProvider.get());
    }

    public static void injectFragmentAndroidInjector(InjectingBaseActivity instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.fragmentAndroidInjector = injector;
    }
}
