package com.norvavik.amedigital.ui.main.home;

import android.view.View;

/**
 * Closes the message alert of the HomeFragment passed at construction when any tap reaches it. The
 * tapped view plays no part.
 */
final class NpsMessageDialogListener implements android.view.View.OnClickListener {
    final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        // Only dismisses the message dialog, the same as NpsMediumDialogListener.
        this.fragment.getMessageAlert().dismissDialog();
    }

    NpsMessageDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
