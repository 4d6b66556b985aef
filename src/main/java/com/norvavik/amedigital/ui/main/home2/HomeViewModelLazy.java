/*
 * Lazy initializer for HomeViewModel. It asks ViewModelProviders, scoped to the fragment and using
 * the fragment's factory, for the instance, so repeated calls during the fragment's life return
 * the same view model.
 */
package com.norvavik.amedigital.ui.main.home2;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HomeViewModelLazy extends Lambda<HomeViewModel> implements Function0<HomeViewModel> {
    final HomeMyAccountFragment fragment;

    @Override
    public final HomeViewModel invoke() {
        BaseFragment baseFragment = this.fragment;
        return (HomeViewModel) ViewModelProviders.of(baseFragment, baseFragment.getViewModelFactory()).get(HomeViewModel.class);
    }

    HomeViewModelLazy(HomeMyAccountFragment myAccountFragment) {
        // The 0 passed to Lambda is the arity of invoke, which takes no arguments.
        super(0);
        this.fragment = myAccountFragment;
    }
}
