package com.norvavik.amedigital.ui.main.home2;

import android.view.View;

/**
 * Only delegates to openWorkUrl on the fragment; it does not log out.
 */
final class LogoutClickListener2 implements View.OnClickListener {
    final HomeMyAccountFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.openWorkUrl();
    }

    LogoutClickListener2(HomeMyAccountFragment myAccountFragment) {
        this.fragment = myAccountFragment;
    }
}
