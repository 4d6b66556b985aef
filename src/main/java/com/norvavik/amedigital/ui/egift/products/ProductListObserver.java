/*
 * Observer of the product PagedList. Each new list hides the fragment's progress indicator and is
 * submitted to the fragment's adapter.
 */
package com.norvavik.amedigital.ui.egift.products;

import androidx.lifecycle.Observer;

import androidx.paging.PagedList;

import com.norvavik.amedigital.model.EgiftProduct;

final class ProductListObserver<T> implements Observer<PagedList<EgiftProduct>> {
    final EgiftProductsFragment fragment;

    ProductListObserver(EgiftProductsFragment egiftProductsFragment) {
        this.fragment = egiftProductsFragment;
    }

    @Override
    public final void onChanged(PagedList<EgiftProduct> it) {
        this.fragment.hideProgress();
        // submitList diffs the new list against the current one with EgiftProductDiffCallback
        // before the rows are updated.
        this.fragment.getAdapter().submitList(it);
    }
}
