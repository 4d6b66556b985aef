/*
 * A Function0 that builds HomeViewModel through ViewModelProviders, using the fragment as the
 * scope and the fragment's factory.
 */
package com.norvavik.amedigital.ui.main.home;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the home view model when it is first needed. ViewModelProviders scopes it to the
 * fragment, so repeated calls return the same instance.
 */
final class HomeViewModelInitializer extends Lambda<HomeViewModel> implements Function0<HomeViewModel> {
    final HomeFragment this$0;

    HomeViewModelInitializer(HomeFragment homeFragment) {
        super(0);
        this.this$0 = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final HomeViewModel invoke() {
        HomeFragment homeFragment = this.this$0;
        // getViewModelFactory is called on every invoke, so the factory must be ready by the first
        // call. Once a model is stored for the fragment, get returns it and the factory is not
        // used.
        HomeViewModel homeViewModel = (HomeViewModel) ViewModelProviders.of(homeFragment, homeFragment.getViewModelFactory()).get(HomeViewModel.class);
        return homeViewModel;
    }
}
