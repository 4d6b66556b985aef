/*
 * Function0 that supplies the fragment's EgiftCategoryViewModel through ViewModelProviders, using
 * the view model factory that BaseFragment provides.
 */
package com.norvavik.amedigital.ui.egift.categories;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CategoryViewModelLazy extends Lambda<EgiftCategoryViewModel> implements Function0<EgiftCategoryViewModel> {
    final EgiftCategoriesFragment fragment;

    CategoryViewModelLazy(EgiftCategoriesFragment egiftCategoriesFragment) {
        super(0);
        this.fragment = egiftCategoriesFragment;
    }

    @Override
    public final EgiftCategoryViewModel invoke() {
        BaseFragment baseFragment = this.fragment;
        // ViewModelProviders keeps one instance per fragment scope. The factory is only used on
        // the first request, and later calls return that same instance.
        return ViewModelProviders.of(baseFragment, baseFragment.getViewModelFactory()).get(EgiftCategoryViewModel.class);
    }
}
