/*
 * Holds a reference to HomeMyAccountFragment and turns each click on the bound view into a single
 * call on it; the clicked view itself is ignored.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.view.View;

/**
 * Only delegates to openWorkUrl on the fragment; it does not log out.
 */
final class WorkClickListener implements View.OnClickListener {
    final HomeMyAccountFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.openWorkUrl();
    }

    WorkClickListener(HomeMyAccountFragment myAccountFragment) {
        this.fragment = myAccountFragment;
    }
}
