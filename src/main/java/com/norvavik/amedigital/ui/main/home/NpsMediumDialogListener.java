package com.norvavik.amedigital.ui.main.home;

import android.view.View;

/**
 * Tap handler that closes HomeFragment's message alert through dismissDialog. The tapped view is
 * ignored, and the fragment is fixed at construction.
 */
final class NpsMediumDialogListener implements android.view.View.OnClickListener {
    final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        // Only dismisses the message dialog, with no navigation.
        this.fragment.getMessageAlert().dismissDialog();
    }

    NpsMediumDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
