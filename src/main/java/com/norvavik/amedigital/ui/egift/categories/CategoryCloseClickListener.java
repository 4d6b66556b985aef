/*
 * Click listener for the categories screen that finishes the hosting activity.
 */
package com.norvavik.amedigital.ui.egift.categories;

import android.app.Activity;
import android.view.View;

final class CategoryCloseClickListener implements View.OnClickListener {
    final EgiftCategoriesFragment fragment;

    CategoryCloseClickListener(EgiftCategoriesFragment egiftCategoriesFragment) {
        this.fragment = egiftCategoriesFragment;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null while the fragment is not attached, and the click then does
        // nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
