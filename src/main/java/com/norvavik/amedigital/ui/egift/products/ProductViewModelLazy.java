/*
 * Function0 that supplies the fragment's ProductsViewModel through ViewModelProviders, using the
 * view model factory that BaseFragment provides.
 */
package com.norvavik.amedigital.ui.egift.products;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProductViewModelLazy extends Lambda<ProductsViewModel> implements Function0<ProductsViewModel> {
    final EgiftProductsFragment fragment;

    ProductViewModelLazy(EgiftProductsFragment egiftProductsFragment) {
        super(0);
        this.fragment = egiftProductsFragment;
    }

    @Override
    public final ProductsViewModel invoke() {
        BaseFragment baseFragment = this.fragment;
        // ViewModelProviders keeps one instance per fragment scope. The factory is only used on
        // the first request, and later calls return that same instance.
        return ViewModelProviders.of(baseFragment, baseFragment.getViewModelFactory()).get(ProductsViewModel.class);
    }
}
