/*
 * Click listener for the products screen that finishes the hosting activity.
 */
package com.norvavik.amedigital.ui.egift.products;

import android.app.Activity;
import android.view.View;

final class ProductCloseClickListener implements View.OnClickListener {
    final EgiftProductsFragment fragment;

    ProductCloseClickListener(EgiftProductsFragment egiftProductsFragment) {
        this.fragment = egiftProductsFragment;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null while the fragment is not detached-safe, so the click then does
        // nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
