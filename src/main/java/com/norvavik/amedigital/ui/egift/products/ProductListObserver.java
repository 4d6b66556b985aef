package com.norvavik.amedigital.ui.egift.products;

import androidx.lifecycle.Observer;

import b.q.PagedList;

import com.norvavik.amedigital.model.EgiftProduct;

final class ProductListObserver<T> implements Observer<PagedList<EgiftProduct>> {
    final EgiftProductsFragment fragment;

    ProductListObserver(EgiftProductsFragment egiftProductsFragment) {
        this.fragment = egiftProductsFragment;
    }

    @Override
    public final void a(PagedList<EgiftProduct> it) {
        // Loading is hidden for every list that arrives, including an empty one, before the
        // adapter receives it.
        EgiftProductsFragment.hideLoading(this.fragment);
        EgiftProductsFragment.getAdapter(this.fragment).b(it);
    }
}
